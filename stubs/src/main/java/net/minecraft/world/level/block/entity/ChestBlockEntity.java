// Stand-in for Minecraft's ChestBlockEntity: 27 slots and a custom name; its own item handler for NeoForge and Forge.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;

public class ChestBlockEntity extends BlockEntity implements net.neoforged.neoforge.items.IItemHandler {
    private final ItemStack[] items = new ItemStack[27];
    private Component customName;

    public ChestBlockEntity() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public void setCustomName(Component name) {
        customName = name;
    }

    public Component getCustomName() {
        return customName;
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public int getSlots() {
        return items.length;
    }

    /** Puts the stack into an empty slot, or tops up the same item there to 64; gives back what did not fit. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = items[slot];
        if (!here.isEmpty() && here.getItem() != stack.getItem()) return stack;
        int moved = Math.min(64 - here.getCount(), stack.getCount());
        if (!simulate) items[slot] = new ItemStack(stack.getItem(), here.getCount() + moved);
        return moved == stack.getCount() ? ItemStack.EMPTY : new ItemStack(stack.getItem(), stack.getCount() - moved);
    }

    /** Forge's capability lookup: the chest offers itself as its item handler. */
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of((T) this) : LazyOptional.empty();
    }

    public void m_58638_(Component name) { setCustomName(name); }
}
