// Stand-in for Forge's PlayerInteractEvent: a player right-clicking a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    /**
     * Unlike Forge's, this stub cannot be canceled and has no hand or face.
     */
    public static class RightClickBlock {
        private final ServerPlayer player;
        private final Level level;
        private final BlockPos pos;

        public RightClickBlock(ServerPlayer player, Level level, BlockPos pos) {
            this.player = player;
            this.level = level;
            this.pos = pos;
        }

        public ServerPlayer getEntity() {
            return player;
        }

        public Level getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
}
