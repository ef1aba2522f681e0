// Stand-in for Forge's Mod, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
}
