// Stand-in for Minecraft's ParticleTypes: the particles the mod sends, by id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final ResourceLocation FLASH = ResourceLocation.parse("flash"), f_123747_ = FLASH;
    public static final ResourceLocation EFFECT = ResourceLocation.parse("effect"), f_123806_ = EFFECT;
}
