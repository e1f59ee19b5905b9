// Stand-in for Minecraft's ServerPlayer (and Player): a joined player; each message and sound it gets is printed on stdout and kept.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class ServerPlayer {
    private final String name;
    /** What this player got, a line each: the text of a message, or "sound" and the sound's id. */
    public final List<String> received = new ArrayList<>();

    public ServerPlayer(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public void sendSystemMessage(Component message) {
        receive(message.getString());
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        receive(message.getString());
    }

    public void playNotifySound(ResourceLocation sound, SoundSource source, float volume, float pitch) {
        receive("sound " + sound);
    }

    private void receive(String line) {
        System.out.println("[" + name + "] " + line);
        received.add(line);
    }

    public Component m_7755_() { return getName(); }
    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }
    public void m_6330_(ResourceLocation sound, SoundSource source, float volume, float pitch) { playNotifySound(sound, source, volume, pitch); }
}
