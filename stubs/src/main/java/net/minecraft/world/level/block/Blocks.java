// Stand-in for Minecraft's Blocks: the chest.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block CHEST = new Block(), f_50087_ = CHEST;
}
