// Stand-in for Minecraft's FoodData (plain, not the game's code).
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Hunger: food level 0..20, saturation up to the food level, exhaustion that costs a point per 4.
public class FoodData {
    // foodLevel
    public int f_38696_ = 20;
    // saturationLevel
    public float f_38697_ = 5.0F;
    // exhaustionLevel
    public float f_38698_;

    // eat: nutrition, plus saturation of nutrition * modifier * 2, capped by the food level
    public void m_38707_(int nutrition, float saturationModifier) {
        f_38696_ = Math.min(nutrition + f_38696_, 20);
        f_38697_ = Math.min(f_38697_ + nutrition * saturationModifier * 2.0F, f_38696_);
    }

    // eat(item, stack)
    public void m_38712_(Item item, ItemStack stack) {
        FoodProperties food = item.m_41473_();
        if (food != null) m_38707_(food.m_38744_(), food.m_38745_());
    }

    // tick: every 4 exhaustion takes a point of saturation, or of food once saturation is gone
    public void m_38710_(Player player) {
        while (f_38698_ > 4.0F) {
            f_38698_ -= 4.0F;
            if (f_38697_ > 0.0F) {
                f_38697_ = Math.max(f_38697_ - 1.0F, 0.0F);
            } else {
                f_38696_ = Math.max(f_38696_ - 1, 0);
            }
        }
    }

    // getFoodLevel
    public int m_38702_() {
        return f_38696_;
    }

    // needsFood
    public boolean m_38721_() {
        return f_38696_ < 20;
    }

    // addExhaustion
    public void m_38703_(float amount) {
        f_38698_ = Math.min(f_38698_ + amount, 40.0F);
    }

    // getExhaustionLevel
    public float m_150380_() {
        return f_38698_;
    }

    // getSaturationLevel
    public float m_38722_() {
        return f_38697_;
    }
}
