// Stand-in for Minecraft's DyeColor (plain, not the game's code).
package net.minecraft.world.item;

public enum DyeColor implements net.minecraft.util.StringRepresentable {
    WHITE(0xF9FFFE, 0xFFFFFF),
    ORANGE(0xF9801D, 0xFF681F),
    MAGENTA(0xC74EBD, 0xFF00FF),
    LIGHT_BLUE(0x3AB3DA, 0x9AC0CD),
    YELLOW(0xFED83D, 0xFFFF00),
    LIME(0x80C71F, 0xBFFF00),
    PINK(0xF38BAA, 0xFF69B4),
    GRAY(0x474F52, 0x808080),
    LIGHT_GRAY(0x9D9D97, 0xD3D3D3),
    CYAN(0x169C9C, 0x00FFFF),
    PURPLE(0x8932B8, 0xA020F0),
    BLUE(0x3C44AA, 0x0000FF),
    BROWN(0x835432, 0x8B4513),
    GREEN(0x5E7C16, 0x00FF00),
    RED(0xB02E26, 0xFF0000),
    BLACK(0x1D1D21, 0x000000);

    private final int rgb;
    private final int textColor;

    DyeColor(int rgb, int textColor) {
        this.rgb = rgb;
        this.textColor = textColor;
    }

    // getTextColor
    public int m_41071_() {
        return textColor;
    }

    // getName
    public String m_41065_() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public String m_7912_() {
        return m_41065_();
    }

    // getTextureDiffuseColors: red, green, blue in 0..1
    public float[] m_41068_() {
        // A new array comes back on each call here; the game's DyeColor returns one stored array.
        return new float[] {(rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f};
    }

    @Override
    public String toString() {
        return m_41065_();
    }
}
