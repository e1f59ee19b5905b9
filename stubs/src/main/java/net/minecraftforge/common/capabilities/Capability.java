// Stand-in for Forge's Capability: a key for what a block entity offers, such as its item handler.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
