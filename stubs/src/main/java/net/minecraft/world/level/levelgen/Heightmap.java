// Stand-in for Minecraft's Heightmap: which surface a height is asked of.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}
