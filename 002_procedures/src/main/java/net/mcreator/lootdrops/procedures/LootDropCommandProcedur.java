package net.mcreator.lootdrops.procedures;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.IItemHandler;

@EventBusSubscriber
public class LootDropCommandProcedur {
    private static final String CHAT_PREFIX = "\u00a76[Loot Drops] ";
    /**
     * This list only feeds tab completion; the argument accepts any string, and each value must
     * also appear in fillRandomLoot and getRarityColor to get loot and a colour.
     */
    private static final List<String> RARITIES = Arrays.asList("common", "uncommon", "rare", "epic", "legendary", "mythic", "divine", "food", "op_food", "equipment", "mining", "ores");
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(
            Commands.literal("lootdrop")
                .requires(s -> s.hasPermission(2))
                .then(Commands.argument("rarity", StringArgumentType.string())
                    .suggests((context, builder) -> SharedSuggestionProvider.suggest(RARITIES, builder))
                    .then(Commands.argument("location", Vec3Argument.vec3())
                        .suggests((context, builder) -> SharedSuggestionProvider.suggest(new String[]{"~ ~ ~"}, builder))
                        .then(Commands.argument("dimension", ResourceLocationArgument.id())
                            // Dimension-Vorschläge
                            .suggests((context, builder) -> SharedSuggestionProvider.suggestResource(context.getSource().getServer().levelKeys().stream().map(ResourceKey::location), builder))
                            .executes(context -> spawnCustomDrop(context, "")) // Random
                            .then(Commands.argument("items", StringArgumentType.greedyString())
                                .suggests(LootDropCommandProcedur::getItemSuggestions)
                                .executes(context -> spawnCustomDrop(context, StringArgumentType.getString(context, "items")))
                            )
                        )
                    )
                )
        );
    }

    private static CompletableFuture<Suggestions> getItemSuggestions(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        String input = builder.getRemaining();
        // Suggestions cover only the item name being typed, after the last comma or space; for
        // "diamond 3,iron" the offset is 10, so only "iron" is completed. With neither separator
        // the offset is 0.
        int lastPos = Math.max(input.lastIndexOf(','), input.lastIndexOf(' ')) + 1;

        return SharedSuggestionProvider.suggestResource(
            BuiltInRegistries.ITEM.keySet(), 
            builder.createOffset(builder.getStart() + lastPos)
        );
    }

    private static int spawnCustomDrop(CommandContext<CommandSourceStack> context, String rawItems) {
        CommandSourceStack source = context.getSource();
        String rarity = StringArgumentType.getString(context, "rarity");
        Vec3 posVec = Vec3Argument.getVec3(context, "location");
        ResourceLocation dimLoc = ResourceLocationArgument.getId(context, "dimension");
        
        ServerLevel targetWorld = source.getServer().getLevel(ResourceKey.create(Registries.DIMENSION, dimLoc));
        // An unknown dimension id makes the command fail with result 0 and no message.
        if (targetWorld == null) return 0;

        int x = (int) Math.floor(posVec.x);
        int z = (int) Math.floor(posVec.z);
        // Only x and z of the location are used; y comes from the WORLD_SURFACE heightmap, so the
        // chest lands on top of the highest block in that column.
        int y = targetWorld.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
        BlockPos finalPos = new BlockPos(x, y, z);

        String color = getRarityColor(rarity);

        // Flag 3 updates neighbouring blocks and sends the change to clients.
        targetWorld.setBlock(finalPos, Blocks.CHEST.defaultBlockState(), 3);
        targetWorld.sendParticles(ParticleTypes.FLASH, x + 0.5, y + 0.5, z + 0.5, 1, 0, 0, 0, 0);
        targetWorld.playSound(null, finalPos, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.AMBIENT, 0.5f, 2.0f);

        // These persistent keys are what onChestOpen reads, so the names must stay the same in
        // both places.
        if (targetWorld.getBlockEntity(finalPos) instanceof ChestBlockEntity chest) {
            IItemHandler handler = targetWorld.getCapability(Capabilities.ItemHandler.BLOCK, finalPos, null);
            if (handler != null) {
                if (rawItems.isEmpty()) {
                    fillRandomLoot(handler, rarity.toLowerCase());
                } else {
                    parseCommaSeparatedItems(handler, rawItems);
                }
            }
            
            CompoundTag data = chest.getPersistentData();
            data.putBoolean("isLootDrop", true);
            data.putString("dropRarity", rarity.toLowerCase());
            data.putBoolean("wasOpened", false);
            chest.setChanged();
        }

        // Every online player is notified, whichever dimension they are in.
        source.getServer().getPlayerList().getPlayers().forEach(p -> {
            p.sendSystemMessage(Component.literal(CHAT_PREFIX + "Ein " + color + "\u00a7l" + rarity.toUpperCase() + " \u00a7fSupply Drop ist gelandet bei \u00a7eX:" + x + " Z:" + z));
            p.playNotifySound(SoundEvents.ENDER_DRAGON_GROWL, SoundSource.AMBIENT, 0.6f, 1.2f);
        });

        // Reports success even when the block entity or item handler was missing and the chest
        // stayed empty.
        return 1;
    }

    @SubscribeEvent
    public static void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        // Only the server side runs this, so the announcement is sent once and the flag is stored
        // where it persists.
        if (event.getLevel().isClientSide()) return;
        if (event.getLevel().getBlockEntity(event.getPos()) instanceof ChestBlockEntity chest) {
            CompoundTag data = chest.getPersistentData();
            boolean isLoot = data.getBoolean("isLootDrop").orElse(false);
            boolean wasOpened = data.getBoolean("wasOpened").orElse(false);
            
            if (isLoot && !wasOpened) {
                // The flag is set before broadcasting, so only the first right-click on a drop
                // chest is announced.
                data.putBoolean("wasOpened", true);
                // Falls back to "common" when the chest has no stored rarity.
                String rarity = data.getString("dropRarity").orElse("common");
                String color = getRarityColor(rarity);
                event.getLevel().getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal(CHAT_PREFIX + "\u00a7e" + event.getEntity().getName().getString() + " \u00a7fhat den " + color + "\u00a7l" + rarity.toUpperCase() + " \u00a7fLootdrop gefunden!"), false);
                chest.setChanged();
            }
        }
    }

    private static void fillRandomLoot(IItemHandler handler, String rarity) {
        List<LootEntry> pool = new ArrayList<>();
        int slotsToFill;

        switch (rarity.toLowerCase()) {
            case "common" -> {
                add(pool, Items.IRON_INGOT, 1, 2);
                add(pool, Items.COAL, 2, 6);
                add(pool, Items.BREAD, 1, 4);
                add(pool, Items.TORCH, 4, 8);
                add(pool, Items.STICK, 2, 6);
                add(pool, Items.OAK_LOG, 2, 4);
                add(pool, Items.APPLE, 1, 2);
                add(pool, Items.LEATHER, 1, 2);
                slotsToFill = 5;
            }
            case "uncommon" -> {
                add(pool, Items.IRON_INGOT, 2, 4);
                add(pool, Items.GOLD_INGOT, 1, 3);
                add(pool, Items.COOKED_BEEF, 2, 4);
                add(pool, Items.EXPERIENCE_BOTTLE, 1, 2);
                add(pool, Items.ARROW, 4, 12);
                add(pool, Items.COPPER_INGOT, 2, 6);
                add(pool, Items.BUCKET, 1, 1);
                add(pool, Items.SADDLE, 1, 1);
                slotsToFill = 6;
            }
            case "rare" -> {
                add(pool, Items.DIAMOND, 1, 1);
                add(pool, Items.GOLD_INGOT, 3, 6);
                add(pool, Items.LAPIS_LAZULI, 4, 8);
                add(pool, Items.IRON_PICKAXE, 1, 1);
                add(pool, Items.GOLDEN_APPLE, 1, 1);
                add(pool, Items.ENDER_PEARL, 1, 2);
                add(pool, Items.GLOW_INK_SAC, 1, 3);
                add(pool, Items.NAME_TAG, 1, 1);
                slotsToFill = 7;
            }
            case "epic" -> {
                add(pool, Items.DIAMOND, 1, 2);
                add(pool, Items.EMERALD, 2, 5);
                add(pool, Items.OBSIDIAN, 2, 6);
                add(pool, Items.BLAZE_ROD, 1, 2);
                add(pool, Items.GHAST_TEAR, 1, 1);
                add(pool, Items.MAGMA_CREAM, 1, 3);
                add(pool, Items.NETHERITE_SCRAP, 1, 1);
                add(pool, Items.FIRE_CHARGE, 1, 2);
                slotsToFill = 8;
            }
            case "legendary" -> {
                add(pool, Items.DIAMOND, 2, 4);
                add(pool, Items.NETHERITE_SCRAP, 1, 2);
                add(pool, Items.TOTEM_OF_UNDYING, 1, 1);
                add(pool, Items.SHULKER_SHELL, 1, 2);
                add(pool, Items.PHANTOM_MEMBRANE, 1, 3);
                add(pool, Items.GOLDEN_APPLE, 2, 4);
                add(pool, Items.TNT, 2, 5);
                add(pool, Items.SPECTRAL_ARROW, 4, 12);
                slotsToFill = 9;
            }
            case "mythic" -> {
                add(pool, Items.NETHERITE_INGOT, 1, 1);
                add(pool, Items.ENCHANTED_GOLDEN_APPLE, 1, 1);
                add(pool, Items.ELYTRA, 1, 1);
                add(pool, Items.NETHER_STAR, 1, 1);
                add(pool, Items.SHULKER_BOX, 1, 1);
                add(pool, Items.WITHER_SKELETON_SKULL, 1, 1);
                add(pool, Items.TRIDENT, 1, 1);
                // If no item with this id is registered, findItemObj returns AIR and add skips it,
                // so the pool shrinks and all remaining entries are used.
                add(pool, findItemObj("pink_diamond_sword_tier_3"), 1, 1);
                slotsToFill = 10;
            }
            case "divine" -> {
                add(pool, Items.NETHERITE_INGOT, 1, 2);
                add(pool, Items.NETHER_STAR, 1, 1);
                add(pool, Items.BEACON, 1, 1);
                add(pool, Items.ENCHANTED_GOLDEN_APPLE, 1, 2);
                add(pool, Items.DRAGON_EGG, 1, 1);
                add(pool, Items.CONDUIT, 1, 1);
                add(pool, Items.TOTEM_OF_UNDYING, 1, 1);
                add(pool, findItemObj("pink_diamond_sword_tier_3"), 1, 1);
                slotsToFill = 12;
            }
            case "food" -> {
                add(pool, Items.BREAD, 2, 4);
                add(pool, Items.APPLE, 1, 3);
                add(pool, Items.CARROT, 2, 5);
                add(pool, Items.COOKED_CHICKEN, 1, 2);
                slotsToFill = 3;
            }
            case "op_food" -> {
                add(pool, Items.GOLDEN_APPLE, 1, 2);
                add(pool, Items.GOLDEN_CARROT, 2, 6);
                add(pool, Items.COOKED_BEEF, 4, 8);
                slotsToFill = 3;
            }
            case "equipment" -> {
                add(pool, Items.IRON_SWORD, 1, 1);
                add(pool, Items.IRON_HELMET, 1, 1);
                add(pool, Items.SHIELD, 1, 1);
                slotsToFill = 2;
            }
            case "mining" -> {
                add(pool, Items.IRON_PICKAXE, 1, 1);
                add(pool, Items.TORCH, 8, 16);
                add(pool, Items.COAL, 4, 8);
                slotsToFill = 3;
            }
            case "ores" -> {
                add(pool, Items.COAL_ORE, 4, 8);
                add(pool, Items.IRON_ORE, 2, 6);
                add(pool, Items.RAW_COPPER, 4, 10);
                slotsToFill = 3;
            }
            // An unknown rarity leaves the pool empty, so the chest is placed and announced but
            // stays empty.
            default -> slotsToFill = 5;
        }

        Collections.shuffle(pool);
        // Because the pool is shuffled and walked by index, an item appears at most once per drop;
        // a pool smaller than slotsToFill is used in full.
        for (int i = 0; i < Math.min(slotsToFill, pool.size()); i++) {
            LootEntry entry = pool.get(i);
            // Both bounds are inclusive: for min 2 and max 6, nextInt(5) gives 0 to 4, so the
            // count is 2 to 6.
            int count = RANDOM.nextInt(entry.max - entry.min + 1) + entry.min;
            ItemStack stack = new ItemStack(entry.item, count);
            int slot = RANDOM.nextInt(handler.getSlots());
            // Starts at a random slot and tries each slot at most once, wrapping around; if every
            // slot refuses, the rest of the stack is not placed anywhere.
            for (int tries = 0; !stack.isEmpty() && tries++ < handler.getSlots(); slot = (slot + 1) % handler.getSlots())
                stack = handler.insertItem(slot, stack, false);
        }
    }

    private static String getRarityColor(String rarity) {
        return switch (rarity.toLowerCase()) {
            case "common" -> "\u00a77";
            case "uncommon" -> "\u00a7a";
            case "rare" -> "\u00a79";
            case "epic" -> "\u00a7d";
            case "legendary" -> "\u00a7e";
            case "mythic" -> "\u00a7c";
            case "divine" -> "\u00a76\u00a7l";
            case "food" -> "\u00a72";
            case "op_food" -> "\u00a7b";
            case "equipment" -> "\u00a75";
            case "mining" -> "\u00a78";
            case "ores" -> "\u00a73";
            default -> "\u00a7f";
        };
    }

    private static void parseCommaSeparatedItems(IItemHandler handler, String input) {
        String[] entries = input.split(",");
        int currentSlot = 0;
        for (String entry : entries) {
            // Each listed item takes its own slot in order; once the slots run out, further
            // entries are ignored.
            if (currentSlot >= handler.getSlots()) break;
            String[] parts = entry.trim().split("\\s+");
            Item item = findItemObj(parts[0]);
            // Unknown names resolve to AIR and are skipped without using up a slot.
            if (item != Items.AIR) {
                // The second token, if present, is the count; a token that is not an integer
                // throws NumberFormatException from parseInt.
                int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
                // The remainder returned by insertItem is not used, so anything the slot does not
                // take is dropped.
                handler.insertItem(currentSlot++, new ItemStack(item, count), false);
            }
        }
    }

    private static void add(List<LootEntry> pool, Item item, int min, int max) {
        // Entries for null or AIR are skipped, so optional items can be listed without a check at
        // the call site.
        if (item != null && item != Items.AIR) pool.add(new LootEntry(item, min, max));
    }

    private static Item findItemObj(String name) {
        // Names without a namespace are looked up under "minecraft:", so "diamond" and
        // "minecraft:diamond" give the same item.
        ResourceLocation res = ResourceLocation.tryParse(name.contains(":") ? name : "minecraft:" + name);
        // AIR is the "not found" value that both callers check for.
        return BuiltInRegistries.ITEM.get(res).map(holder -> holder.value()).orElse(Items.AIR);
    }

    private record LootEntry(Item item, int min, int max) {}
}
