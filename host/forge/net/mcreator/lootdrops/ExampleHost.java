// The host's part for Forge (001 and 003): the events Forge's bus hands to the mod. Example and test code, not in the mod jar.
package net.mcreator.lootdrops;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.lootdrops.procedures.LootDropCommandProcedur;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class ExampleHost {
    static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        LootDropCommandProcedur.onRegisterCommands(new RegisterCommandsEvent(dispatcher));
    }

    static void rightClick(ServerPlayer player, Level level, BlockPos pos) {
        LootDropCommandProcedur.onChestOpen(new PlayerInteractEvent.RightClickBlock(player, level, pos));
    }
}
