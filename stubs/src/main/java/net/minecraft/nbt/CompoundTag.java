// Stand-in for Minecraft's CompoundTag: named values. Its getters are 1.21.5's (Optional); the SRG ones are 1.20.1's.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        // Kept as a Boolean here, while Minecraft stores a boolean as a byte tag of 0 or 1.
        tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public Optional<Boolean> getBoolean(String key) {
        return tags.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    public Optional<String> getString(String key) {
        return tags.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
    public void m_128359_(String key, String value) { putString(key, value); }
    public boolean m_128471_(String key) { return getBoolean(key).orElse(false); }
    public String m_128461_(String key) { return getString(key).orElse(""); }
}
