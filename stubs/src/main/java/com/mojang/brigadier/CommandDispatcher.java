// Stand-in for Mojang Brigadier's CommandDispatcher: walks the registered command tree to parse, run and complete a line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Reads the line node by node; at each step the first child that the source may use and that reads takes it on. */
    public ParseResults<S> parse(String input, S source) {
        ParseResults<S> parse = new ParseResults<>(input, source);
        StringReader reader = new StringReader(input);
        ArgumentBuilder<S, ?> node = root;
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (!child.getRequirement().test(source)) continue;
                reader.setCursor(start);
                Map<String, Object> values = new HashMap<>();
                try {
                    child.parse(reader, values);
                    if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                } catch (CommandSyntaxException e) {
                    parse.error = e;
                    continue;
                }
                parse.arguments.putAll(values);
                parse.nodes.add(child);
                parse.ranges.add(new int[]{start, reader.getCursor()});
                next = child;
                break;
            }
            if (next == null) {
                reader.setCursor(start);
                break;
            }
            parse.error = null;
            if (!reader.canRead(2)) break;
            reader.skip();
            node = next;
        }
        parse.cursor = reader.getCursor();
        return parse;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /** Runs the command of the last node read, if the whole line was read. */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        Command<S> command = parse.nodes.isEmpty() ? null : parse.nodes.get(parse.nodes.size() - 1).getCommand();
        if (parse.cursor < parse.input.length() && parse.error != null) throw parse.error;
        if (parse.cursor < parse.input.length() || command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(new CommandContext<>(parse.source, parse.arguments));
    }

    /** What may follow at the end of the line: the node the end stands in is completed, else the one after the last node read. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        ArgumentBuilder<S, ?> parent = root;
        int start = 0;
        for (int i = 0; i < parse.nodes.size(); i++) {
            int[] range = parse.ranges.get(i);
            if (range[1] >= parse.input.length()) {
                start = range[0];
                break;
            }
            parent = parse.nodes.get(i);
            start = range[1] + 1;
        }
        CommandContext<S> context = new CommandContext<>(parse.source, parse.arguments);
        List<String> list = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : parent.getArguments()) {
            if (child.getRequirement().test(parse.source)) {
                list.addAll(child.listSuggestions(context, new SuggestionsBuilder(parse.input, start)).join().getList());
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
