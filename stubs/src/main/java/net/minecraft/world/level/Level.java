// Stand-in for Minecraft's Level (with NeoForge's getCapability): its blocks and block entities; a sound played in it is printed on stdout.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.Capabilities;

public class Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final int minY;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(MinecraftServer server, ResourceKey<Level> dimension, int minY, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        this.minY = minY;
        this.clientSide = clientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /** One above the highest block of the column, or the level's lowest y where the column is empty. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int height = minY;
        for (BlockPos pos : blocks.keySet()) {
            if (pos.x() == x && pos.z() == z) height = Math.max(height, pos.y() + 1);
        }
        return height;
    }

    /** Places the block; a chest gets its block entity. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        if (state == Blocks.CHEST.defaultBlockState()) blockEntities.put(pos, new ChestBlockEntity());
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Every block entity of the level by position, as the host's chunks hold them. */
    public Map<BlockPos, BlockEntity> getBlockEntities() {
        return blockEntities;
    }

    public void playSound(ServerPlayer player, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
        System.out.println("[" + dimension.location() + "] sound " + sound + " at " + pos);
    }

    /** NeoForge's capability lookup: a chest offers itself as its item handler. */
    @SuppressWarnings("unchecked")
    public <T> T getCapability(BlockCapability<T> capability, BlockPos pos, Object side) {
        return capability == Capabilities.ItemHandler.BLOCK && getBlockEntity(pos) instanceof ChestBlockEntity chest ? (T) chest : null;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) { return getHeight(type, x, z); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }
    public BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }
    public boolean m_5776_() { return isClientSide(); }
    public MinecraftServer m_7654_() { return getServer(); }
    public void m_5594_(ServerPlayer player, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) { playSound(player, pos, sound, source, volume, pitch); }
}
