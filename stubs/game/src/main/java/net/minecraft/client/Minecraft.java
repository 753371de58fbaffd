// Stand-in for the game's client: its player and level.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();
	public LivingEntity player;
	public ClientLevel level;

	public static Minecraft getInstance()
	{
		return INSTANCE;
	}
}
