// Stand-in for Forge's IItemHandler: an inventory's slots.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    /** Inserts into the slot; gives back what did not fit. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
