// Stand-in for Minecraft's vanilla and Forge tag files (plain, not the game's code).
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

/** Built-in contents of the vanilla/forge tags the mod reads: "kinds tag value...", ids default to minecraft:. */
final class VanillaTags {
    static List<String> lines() {
        String logs = "", leaves = "azalea_leaves flowering_azalea_leaves",
                saplings = "mangrove_propagule azalea flowering_azalea";
        for (String w : "oak spruce birch jungle acacia dark_oak mangrove cherry".split(" ")) {
            logs += " %1$s_log %1$s_wood stripped_%1$s_log stripped_%1$s_wood".formatted(w);
            leaves += " " + w + "_leaves";
            if (!w.equals("mangrove")) saplings += " " + w + "_sapling";
        }
        for (String w : new String[]{"crimson", "warped"}) {
            logs += " %1$s_stem %1$s_hyphae stripped_%1$s_stem stripped_%1$s_hyphae".formatted(w);
        }
        // minecraft:climbable holds only ladder here, while the game's tag also lists vines,
        // scaffolding and other climbable blocks.
        List<String> lines = new ArrayList<>(List.of(
                "blocks/items minecraft:logs" + logs,
                "blocks/items minecraft:leaves " + leaves,
                "blocks/items minecraft:saplings " + saplings,
                "blocks minecraft:climbable ladder",
                "fluids minecraft:lava lava flowing_lava",
                "fluids minecraft:water water flowing_water",
                "entity_types forge:bosses ender_dragon wither",
                "blocks/items forge:ores/quartz nether_quartz_ore",
                "blocks/items forge:ores/netherite_scrap ancient_debris"));
        String ores = " #forge:ores/quartz #forge:ores/netherite_scrap";
        for (String o : "coal iron copper gold redstone lapis diamond emerald".split(" ")) {
            lines.add("blocks/items forge:ores/%1$s %1$s_ore deepslate_%1$s_ore".formatted(o) + (o.equals("gold") ? " nether_gold_ore" : ""));
            ores += " #forge:ores/" + o;
        }
        lines.add("blocks/items forge:ores" + ores);
        return lines;
    }
}
