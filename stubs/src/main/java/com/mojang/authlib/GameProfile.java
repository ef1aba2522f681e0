// Stand-in for Mojang's GameProfile, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.authlib;

public class GameProfile {
}
