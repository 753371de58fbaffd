// Stand-in for NeoForge's event that collects the HUD layers.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event
{
	public final Map<Identifier, GuiLayer> layers = new LinkedHashMap<>();

	public void registerAboveAll(Identifier id, GuiLayer layer)
	{
		// No vanilla layers here; layers just keep their registration order.
		this.layers.put(id, layer);
	}
}
