// Stand-in for Minecraft's GameTestAssertException (plain, not the game's code).
package net.minecraft.gametest.framework;

public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String message) {
        super(message);
    }
}
