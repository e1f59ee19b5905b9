// Stand-in for Forge's IForgeRegistry: a registry's ids and values.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    Set<ResourceLocation> getKeys();

    /** The value of that id, or null for an unknown or null id. */
    V getValue(ResourceLocation key);
}
