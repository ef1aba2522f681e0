// Stand-in for Minecraft's ClientLevel (plain, not the game's code).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's view of an integrated-server level: the same blocks, block entities and entities. */
public class ClientLevel extends Level {
    public final Level server;

    public ClientLevel(Level server) {
        super(server, true);
        this.server = server;
    }
}
