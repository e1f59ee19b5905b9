// Stand-in for Minecraft's Registry: values by id, in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public T register(ResourceLocation id, T value) {
        // A repeated id silently overwrites here, while Minecraft's registries reject a duplicate
        // id.
        values.put(id, value);
        return value;
    }

    public Set<ResourceLocation> keySet() {
        return values.keySet();
    }

    public Optional<Holder.Reference<T>> get(ResourceLocation id) {
        return Optional.ofNullable(values.get(id)).map(Holder.Reference::new);
    }
}
