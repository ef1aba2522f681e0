// Stand-in for Minecraft's KeyBindsScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.controls;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Controls > Key Binds: the list of key mappings and a Done button. */
public class KeyBindsScreen extends Screen {
    protected final Screen f_96281_; // lastScreen
    protected final Options f_96282_; // options
    public KeyBindsList f_193977_; // keyBindsList

    public KeyBindsScreen(Screen lastScreen, Options options) {
        super(Component.m_237115_("controls.keybinds.title"));
        f_96281_ = lastScreen;
        f_96282_ = options;
    }

    /**
     * This stub adds only the list and Done, while Minecraft's screen also has a Reset Keys button
     * and captures the next key press to rebind it.
     */
    @Override
    protected void m_7856_() {
        f_193977_ = new KeyBindsList(this, f_96541_);
        m_142416_(f_193977_);
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 75, f_96544_ - 29, 150, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(f_96281_);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
    }
}
