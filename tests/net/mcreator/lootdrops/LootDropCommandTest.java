// The jobs of /lootdrop, run through a part's own code as its host joins it; one source serves 001, 002 and 003.
package net.mcreator.lootdrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.IntStream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * JUnit makes a new instance for each test, so each test starts its own example server, and no
 * drops or chat lines carry over from another test.
 */
class LootDropCommandTest {
    private final MinecraftServer server = ExampleServer.start();
    private final CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
    private final ServerLevel overworld = level("overworld");

    @Test
    void randomDropLandsOnTheSurfaceOfThatLevelTaggedAndFilledFromTheRarityTable() throws CommandSyntaxException {
        ServerLevel nether = level("the_nether");
        // The expected spot is the column's surface height read before the drop, whatever y the
        // command gives.
        BlockPos surface = new BlockPos(10, nether.getHeight(Heightmap.Types.WORLD_SURFACE, 10, -5), -5);

        // 1 means a drop was placed; an unknown dimension gives 0 (see guards).
        assertEquals(1, run("lootdrop rare 10 ~ -5 minecraft:the_nether"));

        ChestBlockEntity chest = (ChestBlockEntity) nether.getBlockEntity(surface);
        CompoundTag data = chest.getPersistentData();
        assertEquals(Optional.of(true), data.getBoolean("isLootDrop"));
        assertEquals(Optional.of("rare"), data.getString("dropRarity"));
        assertEquals(Optional.of(false), data.getBoolean("wasOpened"));
        // The rare table: each item id with its inclusive count range, for example gold_ingot 3 to
        // 6.
        Map<String, List<Integer>> table = Map.of("diamond", List.of(1, 1), "gold_ingot", List.of(3, 6), "lapis_lazuli", List.of(4, 8),
                "iron_pickaxe", List.of(1, 1), "golden_apple", List.of(1, 1), "ender_pearl", List.of(1, 2), "glow_ink_sac", List.of(1, 3), "name_tag", List.of(1, 1));
        List<ItemStack> stacks = contents(chest);
        // A rare drop always fills exactly seven non-empty slots.
        assertEquals(7, stacks.size());
        for (ItemStack stack : stacks) {
            // Item ids print as "minecraft:name", so the prefix is cut off to match the table's
            // keys.
            List<Integer> range = table.get(stack.getItem().toString().replace("minecraft:", ""));
            assertTrue(range != null && stack.getCount() >= range.get(0) && stack.getCount() <= range.get(1), stack.getItem() + " x" + stack.getCount());
        }
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Every online player gets the announcement, with the rarity and the column.
            assertTrue(player.received.stream().anyMatch(line -> line.contains("RARE") && line.contains("X:10 Z:-5")));
        }
        // Drops on one column pile up: drop n lands at surface y + n. Each must still hold all
        // seven stacks.
        for (int drop = 1; drop <= 20; drop++) {
            run("lootdrop rare 10 ~ -5 minecraft:the_nether");
            assertEquals(7, contents((ChestBlockEntity) nether.getBlockEntity(new BlockPos(10, surface.y() + drop, -5))).size(), "no loot is lost to a taken slot");
        }
    }

    @Test
    void chosenItemsGoSlotBySlotInOrderAndUnknownNamesAreSkipped() throws CommandSyntaxException {
        BlockPos surface = surface(3, 3);

        // Entries are split at commas and each is a name with an optional count, 1 by default.
        // "dimond" and "Dimond" are unknown and are skipped without leaving a gap. "minecraft:tnt"
        // shows that a namespace may be given.
        run("lootdrop food 3 ~ 3 minecraft:overworld diamond 3, dimond, Dimond, minecraft:tnt 2, iron_ingot");

        ChestBlockEntity chest = (ChestBlockEntity) overworld.getBlockEntity(surface);
        assertEquals(List.of("minecraft:diamond x3", "minecraft:tnt x2", "minecraft:iron_ingot x1"),
                List.of(chest.getItem(0), chest.getItem(1), chest.getItem(2)).stream().map(stack -> stack.getItem() + " x" + stack.getCount()).toList());
        assertEquals(3, contents(chest).size());
    }

    @Test
    void completionOffersRaritiesDimensionsAndItemIdsForTheEntryAfterTheLastComma() {
        // Completion offers rarities, then dimensions in registry order. For items, only the text
        // after the last comma counts: "iron_in" gives minecraft:iron_ingot.
        assertEquals(List.of("legendary"), complete("lootdrop le"));
        assertEquals(List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"), complete("lootdrop rare 1 2 3 "));
        assertEquals(List.of("minecraft:iron_ingot"), complete("lootdrop rare 1 2 3 minecraft:overworld diamond 3,iron_in"));
    }

    @Test
    void onlyTheFirstOpeningOfALootChestOnTheServerIsAnnounced() throws CommandSyntaxException {
        BlockPos drop = surface(7, 7);
        run("lootdrop epic 7 ~ 7 minecraft:overworld");
        // Index 1 is the second online player; chat is cleared so only messages from the openings
        // count.
        ServerPlayer alex = server.getPlayerList().getPlayers().get(1);
        server.getPlayerList().getPlayers().forEach(player -> player.received.clear());

        // Two openings must give one announcement: the first sets wasOpened, and later ones stay
        // quiet.
        ExampleHost.rightClick(alex, overworld, drop);
        ExampleHost.rightClick(alex, overworld, drop);

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            assertEquals(1, player.received.size());
            assertTrue(player.received.get(0).contains("Alex") && player.received.get(0).contains("EPIC"), player.received.get(0));
        }
        assertEquals(Optional.of(true), overworld.getBlockEntity(drop).getPersistentData().getBoolean("wasOpened"));

        // A chest that is not tagged as a loot drop.
        BlockPos plain = new BlockPos(0, 0, 0);
        overworld.setBlock(plain, Blocks.CHEST.defaultBlockState(), 3);
        ExampleHost.rightClick(alex, overworld, plain);
        // The true flag makes a client-side level. Its chest is tagged like a drop, yet opening it
        // there must announce nothing.
        Level client = new Level(server, overworld.dimension(), 0, true);
        client.setBlock(plain, Blocks.CHEST.defaultBlockState(), 3);
        client.getBlockEntity(plain).getPersistentData().putBoolean("isLootDrop", true);
        ExampleHost.rightClick(alex, client, plain);
        assertEquals(1, alex.received.size(), "a plain chest and a client-side level announce nothing");
    }

    @Test
    void guards() throws CommandSyntaxException {
        // Level 1 is below what the command requires, so parsing rejects the line with a syntax
        // error.
        CommandSourceStack belowOperator = new CommandSourceStack(server, new Vec3(0, 0, 0), 1);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("lootdrop rare 1 ~ 1 minecraft:overworld", belowOperator));
        // An unknown dimension returns 0 and places and announces nothing.
        assertEquals(0, run("lootdrop rare 1 ~ 1 minecraft:moon"));
        // -64 is what the example level reports for a column with no blocks.
        assertEquals(-64, overworld.getHeight(Heightmap.Types.WORLD_SURFACE, 1, 1), "nothing is placed");
        assertTrue(server.getPlayerList().getPlayers().get(0).received.isEmpty());

        BlockPos first = surface(5, 5);
        run("lootdrop common 5 ~ 5 minecraft:overworld");
        run("lootdrop common 5 ~ 5 minecraft:overworld");
        assertNotNull(overworld.getBlockEntity(first));
        // A second drop on the same column lands one block above the first instead of replacing
        // it.
        assertNotNull(overworld.getBlockEntity(new BlockPos(5, first.y() + 1, 5)), "the second drop lands on top of the first");
    }

    private ServerLevel level(String name) {
        return server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(name)));
    }

    /**
     * The y where a drop on this column is expected, read before the drop is made.
     */
    private BlockPos surface(int x, int z) {
        return new BlockPos(x, overworld.getHeight(Heightmap.Types.WORLD_SURFACE, x, z), z);
    }

    private int run(String line) throws CommandSyntaxException {
        return dispatcher.execute(line, server.createCommandSourceStack());
    }

    private List<String> complete(String line) {
        // Parses the partial line and lists the completions for its last argument.
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line, server.createCommandSourceStack())).join().getList();
    }

    private static List<ItemStack> contents(ChestBlockEntity chest) {
        // Only non-empty slots, in slot order.
        return IntStream.range(0, chest.getContainerSize()).mapToObj(chest::getItem).filter(stack -> !stack.isEmpty()).toList();
    }
}
