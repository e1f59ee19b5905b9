// Stand-in for Minecraft's Vec3: a position.
package net.minecraft.world.phys;

/**
 * Holds only coordinates, unlike Minecraft's Vec3 with add and distanceTo.
 */
public class Vec3 {
    public final double x, y, z;
    public final double f_82479_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.f_82479_ = x;
        this.f_82481_ = z;
    }
}
