// Stand-in for Minecraft's GameRules (plain, not the game's code): only keepInventory.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

/**
 * Every rule defaults to false here and reads as a BooleanValue, whatever its key.
 */
public class GameRules {
    public static final Key<BooleanValue> f_46133_ = new Key<>(); // RULE_KEEPINVENTORY (keepInventory)

    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { // getRule
        return (T) rules.computeIfAbsent(key, k -> new BooleanValue());
    }

    public boolean m_46207_(Key<BooleanValue> key) { // getBoolean
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
    }

    public static class BooleanValue {
        private boolean value;

        public boolean m_46223_() { // get
            return value;
        }

        /**
         * Ignores the server argument; the game's set also runs the rule's change callback with
         * it.
         */
        public void m_46246_(boolean value, MinecraftServer server) { // set
            this.value = value;
        }
    }
}
