// Stand-in for Minecraft's ClientLevel (plain, not the game's code).
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** The client's view of an integrated-server level: the same blocks, block entities and entities. */
public class ClientLevel extends Level {
    public final Level server;

    public ClientLevel(Level server) {
        super(server, true);
        this.server = server;
    }

    /** The local player is seen here in place of its server twin. */
    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        List<Entity> out = super.m_6249_(except, box, e -> (p == null || e != p.server) && filter.test(e));
        if (p != null && p != except && p.m_20191_().m_82381_(box) && filter.test(p)) out.add(p);
        return out;
    }
}
