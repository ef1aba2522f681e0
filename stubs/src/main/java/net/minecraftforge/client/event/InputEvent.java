// Stand-in for Forge's InputEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {

    /** A raw key press (action 1) or release (action 0). */
    public static class Key extends InputEvent {
        private final int key;

        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }

    /** The wheel turned with no screen open; cancel to keep the hotbar selection. */
    @Cancelable
    public static class MouseScrollingEvent extends InputEvent {
        private final double delta;

        public MouseScrollingEvent(double delta, double mouseX, double mouseY) {
            this.delta = delta;
        }

        public double getScrollDelta() {
            return delta;
        }
    }

    /** Attack (button 0), use (1) or pick (2) about to act; cancel to stop it. */
    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;

        public InteractionKeyMappingTriggered(int button, KeyMapping mapping, InteractionHand hand) {
            this.button = button;
        }

        public boolean isAttack() {
            return button == 0;
        }

        public void setSwingHand(boolean swing) {
        }
    }
}
