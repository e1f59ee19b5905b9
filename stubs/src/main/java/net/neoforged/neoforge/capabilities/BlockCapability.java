// Stand-in for NeoForge's BlockCapability: a key for what a block offers, such as its item handler.
package net.neoforged.neoforge.capabilities;

public final class BlockCapability<T> {
}
