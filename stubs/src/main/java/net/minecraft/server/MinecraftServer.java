// Stand-in for Minecraft's dedicated server: the overworld, the nether and the end, the players and the commands.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    public MinecraftServer() {
        for (String name : List.of("overworld", "the_nether", "the_end")) {
            // The levels are made here with fixed keys; a real server creates them when it loads
            // the world.
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(name));
            levels.put(key, new ServerLevel(this, key, name.equals("overworld") ? -64 : 0));
        }
    }

    public Set<ResourceKey<Level>> levelKeys() {
        return levels.keySet();
    }

    /** The level of that key, or null if the server has none. */
    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    /** The console: permission level 4, at the world's origin. */
    public CommandSourceStack createCommandSourceStack() {
        // Placed at 0, 0, 0 here; Minecraft puts the console at the overworld's spawn point.
        return new CommandSourceStack(this, new Vec3(0, 0, 0), 4);
    }

    public Set<ResourceKey<Level>> m_129784_() { return levelKeys(); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return getLevel(key); }
    public PlayerList m_6846_() { return getPlayerList(); }
}
