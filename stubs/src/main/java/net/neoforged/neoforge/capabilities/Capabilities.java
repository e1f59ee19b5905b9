// Stand-in for NeoForge's Capabilities: the block item handler capability.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.items.IItemHandler;

public class Capabilities {
    public static class ItemHandler {
        public static final BlockCapability<IItemHandler> BLOCK = new BlockCapability<>();
    }
}
