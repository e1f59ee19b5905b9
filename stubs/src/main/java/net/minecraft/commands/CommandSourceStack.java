// Stand-in for Minecraft's CommandSourceStack: who runs a command, with what permission level, and from where.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Vec3 position;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, Vec3 position, int permissionLevel) {
        this.server = server;
        this.position = position;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /** What "~" coordinates are relative to. */
    public Vec3 getPosition() {
        return position;
    }

    public MinecraftServer m_81377_() { return getServer(); }
    public boolean m_6761_(int level) { return hasPermission(level); }
}
