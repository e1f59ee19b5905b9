// The example that starts a part on the stand-in host: the server, its players, the mod's commands, then console lines from stdin.
// ExampleHost (forge or neoforge) hands the events to the mod. Example and test code, not in the mod jar.
package net.mcreator.lootdrops;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ExampleServer {
    /** The server with its three levels, Steve and Alex joined, and the mod's commands registered in its dispatcher. */
    static MinecraftServer start() {
        MinecraftServer server = new MinecraftServer();
        server.getPlayerList().getPlayers().addAll(List.of(new ServerPlayer("Steve"), new ServerPlayer("Alex")));
        ExampleHost.registerCommands(server.getCommands().getDispatcher());
        return server;
    }

    /** Each line: its completions, its result, each chest it placed; then Steve right-clicks each of those chests twice. */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = start();
        CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
        CommandSourceStack console = server.createCommandSourceStack();
        ServerPlayer steve = server.getPlayerList().getPlayers().get(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            Set<BlockEntity> before = new HashSet<>();
            server.getAllLevels().forEach(level -> before.addAll(level.getBlockEntities().values()));
            ParseResults<CommandSourceStack> parse = dispatcher.parse(line, console);
            System.out.println("completions: " + dispatcher.getCompletionSuggestions(parse).join().getList());
            try {
                System.out.println("result: " + dispatcher.execute(parse));
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            for (ServerLevel level : server.getAllLevels()) {
                for (Map.Entry<BlockPos, BlockEntity> placed : level.getBlockEntities().entrySet()) {
                    if (before.contains(placed.getValue()) || !(placed.getValue() instanceof ChestBlockEntity chest)) continue;
                    System.out.println("chest in " + level.dimension().location() + " at " + placed.getKey()
                            + (chest.getCustomName() == null ? "" : " named " + chest.getCustomName().getString()));
                    for (int slot = 0; slot < chest.getContainerSize(); slot++) {
                        ItemStack stack = chest.getItem(slot);
                        if (!stack.isEmpty()) System.out.println("  slot " + slot + ": " + stack.getItem() + " x" + stack.getCount());
                    }
                    ExampleHost.rightClick(steve, level, placed.getKey());
                    ExampleHost.rightClick(steve, level, placed.getKey());
                }
            }
        }
    }
}
