// Stand-in for Minecraft's ResourceLocation: a namespaced id such as minecraft:diamond.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** The id, with minecraft as its namespace if it names none; null if it has characters an id may not have. */
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
    }

    public static ResourceLocation parse(String id) {
        ResourceLocation location = tryParse(id);
        if (location == null) throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + id);
        return location;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    public static ResourceLocation m_135820_(String id) { return tryParse(id); }
}
