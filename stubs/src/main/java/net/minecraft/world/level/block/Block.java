// Stand-in for Minecraft's Block: a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState();

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockState m_49966_() { return defaultBlockState(); }
}
