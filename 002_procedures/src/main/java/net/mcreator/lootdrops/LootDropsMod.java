/*
 * Declares the empty entry class that NeoForge loads for mod id loot_drops.
 */
package net.mcreator.lootdrops;

import net.neoforged.fml.common.Mod;

@Mod("loot_drops")
public class LootDropsMod {
}
