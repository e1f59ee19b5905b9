// Stand-in for NeoForge's PlayerInteractEvent: the same as Forge's, whose stand-in it extends.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    public static class RightClickBlock extends net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock {
        public RightClickBlock(ServerPlayer player, Level level, BlockPos pos) {
            super(player, level, pos);
        }
    }
}
