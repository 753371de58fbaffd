// Stand-in for NeoForge's event that collects the client's resource reload listeners.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.neoforged.bus.api.Event;

public class AddClientReloadListenersEvent extends Event
{
	public final Map<Identifier, SimpleJsonResourceReloadListener<?>> listeners = new LinkedHashMap<>();

	public void addListener(Identifier id, SimpleJsonResourceReloadListener<?> listener)
	{
		// Listeners run in insertion order in this stub; NeoForge also orders them by declared
		// dependencies.
		this.listeners.put(id, listener);
	}
}
