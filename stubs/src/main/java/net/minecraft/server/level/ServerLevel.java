// Stand-in for Minecraft's ServerLevel: a level on the server; the particles sent in it are printed on stdout.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY) {
        super(server, dimension, minY, false);
    }

    public int sendParticles(ResourceLocation type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("[" + dimension().location() + "] particles " + type + " x" + count + " at " + x + " " + y + " " + z);
        // Returns the particle count; Minecraft returns how many players the particles were sent
        // to.
        return count;
    }

    public int m_8767_(ResourceLocation type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return sendParticles(type, x, y, z, count, dx, dy, dz, speed); }
}
