// Stand-in for Minecraft's BlockEntity, with Forge's and NeoForge's persistent data.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    private final CompoundTag persistentData = new CompoundTag();

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** Marks the block entity for saving; this stand-in keeps everything in memory and saves nothing. */
    public void setChanged() {
    }
}
