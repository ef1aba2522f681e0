// Stand-in for Minecraft's FormattedText (plain, not the game's code).
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();

    // of(text)
    static FormattedText m_130775_(String text) {
        return () -> text;
    }
}
