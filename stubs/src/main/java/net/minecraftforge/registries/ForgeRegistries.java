// Stand-in for Forge's ForgeRegistries: ITEMS, a view of Minecraft's item registry.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
        @Override
        public Set<ResourceLocation> getKeys() {
            return BuiltInRegistries.ITEM.keySet();
        }

        @Override
        public Item getValue(ResourceLocation key) {
            // Unknown id gives null here; Forge's ITEMS gives its default, air.
            return key == null ? null : BuiltInRegistries.ITEM.get(key).map(Holder::value).orElse(null);
        }
    };
}
