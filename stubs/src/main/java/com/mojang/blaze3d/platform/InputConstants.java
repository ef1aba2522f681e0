// Stand-in for Mojang's InputConstants (plain, not the game's code).
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1); // unbound

    public static Key m_84827_(int keyCode, int scanCode) { // getKey
        return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key m_84895_(int code) { // getOrCreate
            return keys.computeIfAbsent(code, c -> new Key(this, c));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }

        /** The key's shown name, e.g. "Z", "F7", "Left Alt", "Not Bound". */
        public String name() {
            // These names come from a fixed English table; in the game, shown key names come from
            // translations and, for printable keys, the keyboard layout.
            if (value == -1) return "Not Bound";
            if (type == Type.MOUSE) return value == 0 ? "Left Button" : value == 1 ? "Right Button" : "Button " + (value + 1);
            if (value >= 290 && value <= 314) return "F" + (value - 289);
            return switch (value) {
                case 32 -> "Space";
                case 256 -> "Escape";
                case 257 -> "Enter";
                case 258 -> "Tab";
                case 340 -> "Left Shift";
                case 341 -> "Left Control";
                case 342 -> "Left Alt";
                case 344 -> "Right Shift";
                case 346 -> "Right Alt";
                default -> value > 32 && value < 127 ? String.valueOf((char) value) : "Key " + value;
            };
        }

        @Override
        public String toString() {
            return name();
        }
    }
}
