// Stand-in for Minecraft's BlockState: a block as placed; each block here has only its default state.
package net.minecraft.world.level.block.state;

public class BlockState {
}
