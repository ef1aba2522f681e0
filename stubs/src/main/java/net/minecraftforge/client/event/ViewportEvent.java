// Stand-in for Forge's ViewportEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;

public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {
    private final double partialTick;

    /**
     * camera is dropped in this stub, unlike Forge, whose event also returns it.
     */
    public ViewportEvent(Camera camera, double partialTick) {
        this.partialTick = partialTick;
    }

    public double getPartialTick() {
        return partialTick;
    }

    public static class ComputeFov extends ViewportEvent {
        private final boolean usedConfiguredFov;
        private double fov;

        public ComputeFov(Camera camera, double partialTick, double fov, boolean usedConfiguredFov) {
            super(camera, partialTick);
            this.fov = fov;
            this.usedConfiguredFov = usedConfiguredFov;
        }

        public double getFOV() {
            return fov;
        }

        public void setFOV(double fov) {
            this.fov = fov;
        }

        public boolean usedConfiguredFov() {
            return usedConfiguredFov;
        }
    }
}
