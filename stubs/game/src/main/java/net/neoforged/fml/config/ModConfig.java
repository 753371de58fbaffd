// Stand-in for NeoForge's ModConfig: the client config type.
package net.neoforged.fml.config;

public class ModConfig
{
	public enum Type
	{
		/**
		 * Only CLIENT in this stub; NeoForge also has COMMON and SERVER.
		 */
		CLIENT
	}
}
