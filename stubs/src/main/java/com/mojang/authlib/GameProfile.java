// Stand-in for Mojang's GameProfile (plain, not the game's code).
package com.mojang.authlib;

public class GameProfile {
}
