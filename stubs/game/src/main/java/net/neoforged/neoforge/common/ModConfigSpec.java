// Stand-in for NeoForge's ModConfigSpec: whole-number options by name, each with its translation key.
package net.neoforged.neoforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public record ModConfigSpec(Map<String, IntValue> values)
{
	public static class Builder
	{
		private final Map<String, IntValue> values = new LinkedHashMap<>();
		private String translation;

		public Builder push(String section)
		{
			// Ignored in this stub; NeoForge nests option paths under the pushed section.
			return this;
		}

		public Builder pop()
		{
			return this;
		}

		public Builder translation(String key)
		{
			this.translation = key;
			return this;
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max)
		{
			// min and max are ignored in this stub; NeoForge corrects values outside the range.
			IntValue value = new IntValue(this.translation, defaultValue);
			this.values.put(name, value);
			return value;
		}

		public ModConfigSpec build()
		{
			return new ModConfigSpec(Map.copyOf(this.values));
		}
	}

	public static class IntValue
	{
		public final String translationKey;
		public final int defaultValue;
		private int value;

		IntValue(String translationKey, int defaultValue)
		{
			this.translationKey = translationKey;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public int get()
		{
			return this.value;
		}

		public void set(int value)
		{
			this.value = value;
		}
	}
}
