// Stand-in for Minecraft's Vec3Argument: three coordinates, each a number or "~"/"~n" relative to the source;
// a whole x or z stands for the middle of its block.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Function<CommandSourceStack, Vec3>> {
    public static Vec3Argument vec3() {
        return new Vec3Argument();
    }

    @SuppressWarnings("unchecked")
    public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
        return ((Function<CommandSourceStack, Vec3>) context.getArgument(name, Function.class)).apply(context.getSource());
    }

    @Override
    public Function<CommandSourceStack, Vec3> parse(StringReader reader) throws CommandSyntaxException {
        double[] value = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
                reader.skip();
            }
            String word = reader.readUnquotedString();
            // Only "~" counts as relative here; Minecraft's Vec3Argument also takes "^" local
            // coordinates, which this stub rejects as not a number.
            relative[i] = word.startsWith("~");
            try {
                value[i] = word.equals("~") ? 0 : Double.parseDouble(relative[i] ? word.substring(1) : word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected a coordinate, found '" + word + "'");
            }
            if (i != 1 && !relative[i] && !word.contains(".")) value[i] += 0.5;
        }
        return source -> {
            Vec3 at = source.getPosition();
            return new Vec3((relative[0] ? at.x : 0) + value[0], (relative[1] ? at.y : 0) + value[1], (relative[2] ? at.z : 0) + value[2]);
        };
    }

    public static Vec3Argument m_120841_() { return vec3(); }
    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) { return getVec3(context, name); }
}
