/*
 * Registers a server command that places a block at the WORLD_SURFACE height of a chosen dimension
 * and, when that gives a ChestBlockEntity, names it, tags it and fills it from a rarity-specific
 * random pool or from an explicit comma-separated item list, then tells every player. The rarity
 * string runs from the command into the chest name, its persistent data and the loot choice, and
 * getRarityColor turns it into a formatting prefix for each message. A right-click handler reads
 * the same persistent data back and broadcasts the finder once per chest, guarded by the wasOpened
 * flag. Item names on both paths resolve through findItemObj against the Forge item registry.
 */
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class LootDropCommandProcedur {
    private static final String MOD_ID = "loot_drops";
    private static final String CHAT_PREFIX = "§6[Loot Drops] ";
    /**
     * Used only for tab suggestions; the rarity argument itself accepts any string.
     */
    private static final List<String> RARITIES = Arrays.asList("common", "uncommon", "rare", "epic", "legendary", "mythic", "divine");
    /**
     * One shared generator for stack sizes and starting slots in fillRandomLoot.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Argument chain is rarity, then location, then dimension; running at the dimension step
        // passes an empty item string, which selects random loot. The items argument is greedy, so
        // the rest of the line, commas and spaces included, arrives as one string.
        dispatcher.register(Commands.m_82127_("lootdrop").requires(s -> s.m_6761_(2))
                // Stufe 1: Rarity
                .then(Commands.m_82129_("rarity", StringArgumentType.string())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.m_82970_(RARITIES, builder))
                        // Stufe 2: Position
                        .then(Commands.m_82129_("location", Vec3Argument.m_120841_())
                                // Stufe 3: Dimension
                                .then(Commands.m_82129_("dimension", ResourceLocationArgument.m_106984_())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.m_82957_(ctx.getSource().m_81377_().m_129784_().stream().map(ResourceKey::m_135782_), builder))
                                        .executes(ctx -> spawnCustomDrop(ctx, "")) // Option ohne Items
                                        // Stufe 4: Optionale Items (getrennt durch Komma)
                                        .then(Commands.m_82129_("items", StringArgumentType.greedyString())
                                                .suggests(LootDropCommandProcedur::getItemSuggestions)
                                                .executes(ctx -> spawnCustomDrop(ctx, StringArgumentType.getString(ctx, "items")))
                                        )))));
    }

    private static CompletableFuture<Suggestions> getItemSuggestions(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        String input = builder.getRemaining();
        // Finde das letzte Komma oder Leerzeichen, um nur das letzte Item vorzuschlagen
        int lastPos = Math.max(input.lastIndexOf(','), input.lastIndexOf(' '));
        // Suggestions start just after the last comma or space, so only the item being typed is
        // replaced: for "diamond 3,iro" the comma at 9 beats the space at 7 and the offset is
        // start + 10. With neither, -1 + 1 keeps the start.
        return SharedSuggestionProvider.m_82926_(
                ForgeRegistries.ITEMS.getKeys(),
                builder.createOffset(builder.getStart() + lastPos + 1)
        );
    }

    /**
     * Returns 1 after placing and announcing, or 0 when the dimension key gives no level; rawItems
     * chooses between the explicit list and the random pool.
     */
    private static int spawnCustomDrop(CommandContext<CommandSourceStack> context, String rawItems) {
        CommandSourceStack source = context.getSource();
        String rarity = StringArgumentType.getString(context, "rarity");
        Vec3 posVec = Vec3Argument.m_120844_(context, "location");
        ResourceLocation dimLoc = ResourceLocationArgument.m_107011_(context, "dimension");
        ServerLevel targetWorld = source.m_81377_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dimLoc));

        if (targetWorld == null) return 0;

        // Only two components of the location are read, floored into x and z, and y comes from the
        // WORLD_SURFACE heightmap, so the typed height is ignored.
        int x = (int) Math.floor(posVec.f_82479_);
        int z = (int) Math.floor(posVec.f_82481_);
        int y = targetWorld.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
        BlockPos finalPos = new BlockPos(x, y, z);
        String color = getRarityColor(rarity);

        // The block entity must be fetched after placement, since it only exists once the block is
        // set.
        targetWorld.m_7731_(finalPos, Blocks.f_50087_.m_49966_(), 3);
        BlockEntity be = targetWorld.m_7702_(finalPos);

        // Naming, tagging and filling happen only for a ChestBlockEntity; the announcement below
        // runs either way.
        if (be instanceof ChestBlockEntity chest) {
            chest.m_58638_(Component.m_237113_(color + "§l" + rarity.toUpperCase() + " Drop"));
            // These keys are what onChestOpen checks; rarity is stored lowercased and wasOpened
            // starts false so the first opening gets announced.
            CompoundTag data = chest.getPersistentData();
            data.m_128379_("isLootDrop", true);
            data.m_128359_("dropRarity", rarity.toLowerCase());
            data.m_128379_("wasOpened", false);

            chest.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                // An empty string comes from the command form without items.
                if (rawItems.isEmpty()) {
                    fillRandomLoot(handler, rarity.toLowerCase());
                } else {
                    parseCommaSeparatedItems(handler, rawItems);
                }
            });
        }

        // Every online player gets the message and a sound; only X and Z appear, not the surface
        // height.
        source.m_81377_().m_6846_().m_11314_().forEach(player -> {
            player.m_5661_(Component.m_237113_(CHAT_PREFIX + "A " + color + "§l" + rarity.toUpperCase() + " §fsupply drop spawned at §eX:" + x + " Z:" + z), false);
            player.m_6330_(SoundEvents.f_11894_, SoundSource.AMBIENT, 0.7F, 1.0F);
        });

        return 1;
    }

    @SubscribeEvent
    public static void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        // Returns early when the level's m_5776_ check is true, so the flag and broadcast run only
        // on the other side.
        if (event.getLevel().m_5776_()) return;
        BlockEntity be = event.getLevel().m_7702_(event.getPos());

        if (be instanceof ChestBlockEntity chest) {
            CompoundTag data = chest.getPersistentData();
            // wasOpened is set before broadcasting, so any later click on the same chest sends
            // nothing.
            if (data.m_128471_("isLootDrop") && !data.m_128471_("wasOpened")) {
                data.m_128379_("wasOpened", true);
                String rarity = data.m_128461_("dropRarity");
                String color = getRarityColor(rarity);

                event.getLevel().m_7654_().m_6846_().m_240416_(
                        Component.m_237113_(CHAT_PREFIX + "§e" + event.getEntity().m_7755_().getString() + " §ffound the " + color + "§l" + rarity.toUpperCase() + " §fLootdrop!"),
                        false
                );
            }
        }
    }

    /**
     * Builds a pool for the rarity, shuffles it and inserts the first slotsToFill entries, each
     * with a random count in its range.
     */
    private static void fillRandomLoot(IItemHandler handler, String rarity) {
        List<LootEntry> pool = new ArrayList<>();
        int slotsToFill;

        // Any rarity not listed, such as "foo", leaves the pool empty, so the chest gets no items.
        switch (rarity.toLowerCase()) {
            case "common" -> {
                add(pool, Items.f_42416_, 1, 2); add(pool, Items.f_42413_, 2, 6); add(pool, Items.f_42406_, 1, 4);
                add(pool, Items.f_42000_, 4, 8); add(pool, Items.f_42398_, 2, 6); add(pool, Items.f_41837_, 2, 4);
                add(pool, Items.f_42410_, 1, 2); add(pool, Items.f_42454_, 1, 2);
                slotsToFill = 5;
            }
            case "uncommon" -> {
                add(pool, Items.f_42416_, 2, 4); add(pool, Items.f_42417_, 1, 3); add(pool, Items.f_42580_, 2, 4);
                add(pool, Items.f_42612_, 1, 2); add(pool, Items.f_42412_, 4, 12); add(pool, Items.f_151052_, 2, 6);
                add(pool, Items.f_42446_, 1, 1); add(pool, Items.f_42450_, 1, 1);
                slotsToFill = 6;
            }
            case "rare" -> {
                add(pool, Items.f_42415_, 1, 1); add(pool, Items.f_42417_, 3, 6); add(pool, Items.f_42534_, 4, 8);
                add(pool, Items.f_42385_, 1, 1); add(pool, Items.f_42436_, 1, 1); add(pool, Items.f_42584_, 1, 2);
                add(pool, Items.f_151056_, 1, 3); add(pool, Items.f_42656_, 1, 1);
                slotsToFill = 7;
            }
            case "epic" -> {
                add(pool, Items.f_42415_, 1, 2); add(pool, Items.f_42616_, 2, 5); add(pool, Items.f_41999_, 2, 6);
                add(pool, Items.f_42585_, 1, 2); add(pool, Items.f_42586_, 1, 1); add(pool, Items.f_42542_, 1, 3);
                add(pool, Items.f_42419_, 1, 1); add(pool, Items.f_42613_, 1, 2);
                slotsToFill = 8;
            }
            case "legendary" -> {
                add(pool, Items.f_42415_, 2, 4); add(pool, Items.f_42419_, 1, 2); add(pool, Items.f_42747_, 1, 1);
                add(pool, Items.f_42748_, 1, 2); add(pool, Items.f_42714_, 1, 3); add(pool, Items.f_42436_, 2, 4);
                add(pool, Items.f_41996_, 2, 5); add(pool, Items.f_42737_, 4, 12);
                slotsToFill = 9;
            }
            case "mythic" -> {
                add(pool, Items.f_42418_, 1, 1); add(pool, Items.f_42437_, 1, 1); add(pool, Items.f_42741_, 1, 1);
                add(pool, Items.f_42686_, 1, 1); add(pool, Items.f_42265_, 1, 1); add(pool, Items.f_42679_, 1, 1);
                // Resolves as minecraft:pink_diamond_sword_tier_3; if the registry lacks it,
                // findItemObj returns Items.f_41852_ and add discards it.
                add(pool, Items.f_42713_, 1, 1); add(pool, findItemObj("pink_diamond_sword_tier_3"), 1, 1);
                slotsToFill = 10;
            }
            case "divine" -> {
                add(pool, Items.f_42418_, 1, 2); add(pool, Items.f_42686_, 1, 1); add(pool, Items.f_42065_, 1, 1);
                add(pool, Items.f_42437_, 1, 2); add(pool, Items.f_42104_, 1, 1); add(pool, Items.f_42364_, 1, 1);
                add(pool, Items.f_42747_, 1, 1); add(pool, findItemObj("pink_diamond_sword_tier_3"), 1, 1);
                slotsToFill = 12;
            }
            default -> slotsToFill = 5;
        }

        // Shuffling then taking a prefix picks distinct entries with no repeats.
        Collections.shuffle(pool);
        // Each pool holds at most eight entries, so a slotsToFill of 9, 10 or 12 still places at
        // most eight stacks.
        for (int i = 0; i < Math.min(slotsToFill, pool.size()); i++) {
            LootEntry entry = pool.get(i);
            // Inclusive range: min 2, max 6 gives nextInt(5) in 0..4, plus 2, so 2..6.
            int count = RANDOM.nextInt(entry.max - entry.min + 1) + entry.min;
            ItemStack stack = new ItemStack(entry.item, count);
            // Starts at a random slot and walks forward with wrap-around, trying each slot at most
            // once; whatever is still left after a full pass is not placed.
            int slot = RANDOM.nextInt(handler.getSlots());
            for (int tries = 0; !stack.isEmpty() && tries++ < handler.getSlots(); slot = (slot + 1) % handler.getSlots())
                stack = handler.insertItem(slot, stack, false);
        }
    }

    /**
     * Unknown rarities fall back to "§f"; matching ignores case.
     */
    private static String getRarityColor(String rarity) {
        return switch (rarity.toLowerCase()) {
            case "common" -> "§7"; case "uncommon" -> "§a"; case "rare" -> "§9";
            case "epic" -> "§d"; case "legendary" -> "§e"; case "mythic" -> "§c";
            case "divine" -> "§6§l"; default -> "§f";
        };
    }

    // Methode zum Parsen von komma-getrennten Item-Listen
    private static void parseCommaSeparatedItems(IItemHandler handler, String input) {
        // "diamond 5, stick" splits into "diamond 5" and " stick", which after trim and whitespace
        // split give diamond×5 and stick×1.
        String[] entries = input.split(",");
        int currentSlot = 0;
        for (String entry : entries) {
            // Each accepted entry takes its own slot, so entries beyond the handler's slot count
            // are ignored.
            if (currentSlot >= handler.getSlots()) break;
            String[] parts = entry.trim().split("\\s+");
            Item item = findItemObj(parts[0]);
            // Unknown names come back as Items.f_41852_ and are skipped without using a slot.
            if (item != Items.f_41852_) {
                // A count that is not an integer makes Integer.parseInt throw
                // NumberFormatException; the leftover stack returned by insertItem is not used.
                int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
                handler.insertItem(currentSlot++, new ItemStack(item, count), false);
            }
        }
    }

    /**
     * Drops null and the Items.f_41852_ fallback so missing items never enter a pool.
     */
    private static void add(List<LootEntry> pool, Item item, int min, int max) { if (item != null && item != Items.f_41852_) pool.add(new LootEntry(item, min, max)); }
    private static Item findItemObj(String name) {
        // Names without a colon get the "minecraft:" namespace, so "stick" and "minecraft:stick"
        // resolve alike.
        ResourceLocation res = name.contains(":") ? ResourceLocation.m_135820_(name) : ResourceLocation.m_135820_("minecraft:" + name);
        Item item = ForgeRegistries.ITEMS.getValue(res);
        return item != null ? item : Items.f_41852_;
    }
    /**
     * min and max are inclusive bounds for the stack size drawn in fillRandomLoot.
     */
    private record LootEntry(Item item, int min, int max) {}
}
