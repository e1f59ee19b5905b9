// Stand-in for Mojang Brigadier's CommandSyntaxException: a line that does not make a command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
