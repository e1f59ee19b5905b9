/*
 * Declares the empty entry class that Forge loads for mod id loot_drops.
 */
package net.mcreator.lootdrops;

import net.minecraftforge.fml.common.Mod;

@Mod("loot_drops")
public class LootDropsMod {
}
