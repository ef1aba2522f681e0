// Stand-in for Forge's Capability (plain, not the game's code).
package net.minecraftforge.common.capabilities;

// A named kind of capability; providers compare against the shared instances in ForgeCapabilities.
public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
