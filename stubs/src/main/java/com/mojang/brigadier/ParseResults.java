// Stand-in for Mojang Brigadier's ParseResults: how far a line was read through the command tree, and what was read.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseResults<S> {
    final String input;
    final S source;
    /** The nodes read, in order, and where each stands in the input (start, end). */
    final List<ArgumentBuilder<S, ?>> nodes = new ArrayList<>();
    final List<int[]> ranges = new ArrayList<>();
    final Map<String, Object> arguments = new HashMap<>();
    /** Where reading stopped, and why, if a node failed there. */
    int cursor;
    CommandSyntaxException error;

    ParseResults(String input, S source) {
        this.input = input;
        this.source = source;
    }
}
