// Stand-in for NeoForge's IItemHandler: the same as Forge's, whose stand-in it extends.
package net.neoforged.neoforge.items;

public interface IItemHandler extends net.minecraftforge.items.IItemHandler {
}
