// Stand-in for Minecraft's ResourceLocationArgument: an id argument such as minecraft:overworld.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument id() {
        return new ResourceLocationArgument();
    }

    public static ResourceLocation getId(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }

    @Override
    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
        // Reads the whole word up to a space, while Minecraft's reader stops at the first
        // character an id may not hold.
        String id = reader.readUnquotedString();
        ResourceLocation location = ResourceLocation.tryParse(id);
        if (location == null) throw new CommandSyntaxException("Invalid ID: " + id);
        return location;
    }

    public static ResourceLocationArgument m_106984_() { return id(); }
    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) { return getId(context, name); }
}
