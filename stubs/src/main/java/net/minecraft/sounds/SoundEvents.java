// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final ResourceLocation ENDER_DRAGON_GROWL = ResourceLocation.parse("entity.ender_dragon.growl"), f_11894_ = ENDER_DRAGON_GROWL;
    public static final ResourceLocation LIGHTNING_BOLT_THUNDER = ResourceLocation.parse("entity.lightning_bolt.thunder"), f_12090_ = LIGHTNING_BOLT_THUNDER;
}
