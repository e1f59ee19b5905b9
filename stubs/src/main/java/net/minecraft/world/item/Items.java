// Stand-in for Minecraft's Items: each item the mod names, registered under its vanilla id, plus air.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Each entry is a plain Item, the block items too (torch, oak_log, tnt, beacon and the like),
     * which Minecraft makes as a BlockItem tied to its block; only the items listed here exist.
     */
    public static final Item
            AIR = register("air"), f_41852_ = AIR,
            IRON_INGOT = register("iron_ingot"), f_42416_ = IRON_INGOT,
            COAL = register("coal"), f_42413_ = COAL,
            BREAD = register("bread"), f_42406_ = BREAD,
            TORCH = register("torch"), f_42000_ = TORCH,
            STICK = register("stick"), f_42398_ = STICK,
            OAK_LOG = register("oak_log"), f_41837_ = OAK_LOG,
            APPLE = register("apple"), f_42410_ = APPLE,
            LEATHER = register("leather"), f_42454_ = LEATHER,
            GOLD_INGOT = register("gold_ingot"), f_42417_ = GOLD_INGOT,
            COOKED_BEEF = register("cooked_beef"), f_42580_ = COOKED_BEEF,
            EXPERIENCE_BOTTLE = register("experience_bottle"), f_42612_ = EXPERIENCE_BOTTLE,
            ARROW = register("arrow"), f_42412_ = ARROW,
            COPPER_INGOT = register("copper_ingot"), f_151052_ = COPPER_INGOT,
            BUCKET = register("bucket"), f_42446_ = BUCKET,
            SADDLE = register("saddle"), f_42450_ = SADDLE,
            DIAMOND = register("diamond"), f_42415_ = DIAMOND,
            LAPIS_LAZULI = register("lapis_lazuli"), f_42534_ = LAPIS_LAZULI,
            IRON_PICKAXE = register("iron_pickaxe"), f_42385_ = IRON_PICKAXE,
            GOLDEN_APPLE = register("golden_apple"), f_42436_ = GOLDEN_APPLE,
            ENDER_PEARL = register("ender_pearl"), f_42584_ = ENDER_PEARL,
            GLOW_INK_SAC = register("glow_ink_sac"), f_151056_ = GLOW_INK_SAC,
            NAME_TAG = register("name_tag"), f_42656_ = NAME_TAG,
            EMERALD = register("emerald"), f_42616_ = EMERALD,
            OBSIDIAN = register("obsidian"), f_41999_ = OBSIDIAN,
            BLAZE_ROD = register("blaze_rod"), f_42585_ = BLAZE_ROD,
            GHAST_TEAR = register("ghast_tear"), f_42586_ = GHAST_TEAR,
            MAGMA_CREAM = register("magma_cream"), f_42542_ = MAGMA_CREAM,
            NETHERITE_SCRAP = register("netherite_scrap"), f_42419_ = NETHERITE_SCRAP,
            FIRE_CHARGE = register("fire_charge"), f_42613_ = FIRE_CHARGE,
            TOTEM_OF_UNDYING = register("totem_of_undying"), f_42747_ = TOTEM_OF_UNDYING,
            SHULKER_SHELL = register("shulker_shell"), f_42748_ = SHULKER_SHELL,
            PHANTOM_MEMBRANE = register("phantom_membrane"), f_42714_ = PHANTOM_MEMBRANE,
            TNT = register("tnt"), f_41996_ = TNT,
            SPECTRAL_ARROW = register("spectral_arrow"), f_42737_ = SPECTRAL_ARROW,
            NETHERITE_INGOT = register("netherite_ingot"), f_42418_ = NETHERITE_INGOT,
            ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple"), f_42437_ = ENCHANTED_GOLDEN_APPLE,
            ELYTRA = register("elytra"), f_42741_ = ELYTRA,
            NETHER_STAR = register("nether_star"), f_42686_ = NETHER_STAR,
            SHULKER_BOX = register("shulker_box"), f_42265_ = SHULKER_BOX,
            WITHER_SKELETON_SKULL = register("wither_skeleton_skull"), f_42679_ = WITHER_SKELETON_SKULL,
            TRIDENT = register("trident"), f_42713_ = TRIDENT,
            BEACON = register("beacon"), f_42065_ = BEACON,
            DRAGON_EGG = register("dragon_egg"), f_42104_ = DRAGON_EGG,
            CONDUIT = register("conduit"), f_42364_ = CONDUIT,
            CARROT = register("carrot"), f_42619_ = CARROT,
            COOKED_CHICKEN = register("cooked_chicken"), f_42582_ = COOKED_CHICKEN,
            SWEET_BERRIES = register("sweet_berries"), f_42780_ = SWEET_BERRIES,
            GOLDEN_CARROT = register("golden_carrot"), f_42677_ = GOLDEN_CARROT,
            PUMPKIN_PIE = register("pumpkin_pie"), f_42687_ = PUMPKIN_PIE,
            IRON_SWORD = register("iron_sword"), f_42383_ = IRON_SWORD,
            IRON_HELMET = register("iron_helmet"), f_42468_ = IRON_HELMET,
            SHIELD = register("shield"), f_42740_ = SHIELD,
            BOW = register("bow"), f_42411_ = BOW,
            IRON_SHOVEL = register("iron_shovel"), f_42384_ = IRON_SHOVEL,
            COAL_ORE = register("coal_ore"), f_41835_ = COAL_ORE,
            IRON_ORE = register("iron_ore"), f_41834_ = IRON_ORE,
            COPPER_ORE = register("copper_ore"), f_150965_ = COPPER_ORE,
            RAW_IRON = register("raw_iron"), f_151050_ = RAW_IRON,
            RAW_COPPER = register("raw_copper");

    /**
     * Each item is built from its id alone; Minecraft builds every item with Item.Properties,
     * which set such things as stack size and durability.
     */
    private static Item register(String name) {
        ResourceLocation id = ResourceLocation.parse(name);
        return BuiltInRegistries.ITEM.register(id, new Item(id));
    }
}
