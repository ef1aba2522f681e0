// Stand-in for Minecraft's KeyMapping (plain, not the game's code).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.settings.KeyConflictContext;

/** A named, rebindable key: held state plus a count of presses not yet consumed. */
public class KeyMapping {
    private final String name, category;
    private final KeyConflictContext context;
    private InputConstants.Key key;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int code, String category) {
        this.name = name;
        this.context = context;
        this.category = category;
        this.key = type.m_84895_(code);
    }

    public KeyMapping(String name, int code, String category) {
        this(name, KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, code, category);
    }

    /** A key press: every registered, live mapping bound to the key goes down and counts a click. */
    public static void press(InputConstants.Key key) {
        for (KeyMapping m : Minecraft.m_91087_().f_91066_.f_92059_) {
            if (m.isActiveAndMatches(key)) {
                m.down = true;
                m.clicks++;
            }
        }
    }

    public static void release(InputConstants.Key key) {
        for (KeyMapping m : Minecraft.m_91087_().f_91066_.f_92059_) {
            if (m.key.equals(key)) m.down = false;
        }
    }

    public boolean m_90857_() { // isDown
        return down;
    }

    public boolean m_90859_() { // consumeClick
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public String m_90860_() { // getName
        return name;
    }

    public String m_90858_() { // getCategory
        return category;
    }

    public Component m_90863_() { // getTranslatedKeyMessage
        return Component.m_237113_(key.name());
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public void m_90848_(InputConstants.Key key) { // setKey
        this.key = key;
    }

    public boolean isActiveAndMatches(InputConstants.Key key) {
        return key.m_84873_() != -1 && key.equals(this.key) && context.isActive();
    }
}
