// Stand-in for Minecraft's DyeItem (plain, not the game's code).
package net.minecraft.world.item;

public class DyeItem extends Item {
    private final DyeColor color;

    public DyeItem(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    // getDyeColor
    public DyeColor m_41089_() {
        return color;
    }
}
