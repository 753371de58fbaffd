/*
 * Defines the sprite choices an entity can be given and the codec that reads and writes them as
 * JSON-like data. The top-level CODEC reads a "type" string, maps it through SpriteType to that
 * variant's MapCodec, and decodes the remaining fields of the same object with it; encoding goes
 * the other way through spriteType(). None carries no fields, Texture carries optional full and
 * half sprite identifiers, and Heart carries an optional heart type plus optional hardcore and
 * flash flags. The builders and the static texture()/heart() shortcuts produce the same records,
 * turning null arguments into empty optionals.
 */
package com.zalrovia.surrounding_indicators.client.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.gui.Gui;
import net.minecraft.resources.Identifier;
import net.minecraft.util.StringRepresentable;

public interface IndicatorSprite
{
	/**
	 * Each constant pairs the string written in the "type" field with the MapCodec for the rest of
	 * the object; CODEC matches by getSerializedName, so "textured" selects TEXTURE.
	 */
	enum SpriteType implements StringRepresentable
	{
		NONE("none", None.MAP_CODEC),
		TEXTURE("textured", Texture.MAP_CODEC),
		HEART("vanilla_heart", Heart.MAP_CODEC);

		public static final Codec<SpriteType> CODEC = StringRepresentable.fromEnum(SpriteType::values);
		private final String name;
		private final MapCodec<? extends IndicatorSprite> codec;

		private SpriteType(String name, MapCodec<? extends IndicatorSprite> codec)
		{
			this.name = name;
			this.codec = codec;
		}

		@Override
		public String getSerializedName()
		{
			return this.name;
		}

		public MapCodec<? extends IndicatorSprite> codec()
		{
			return this.codec;
		}
	}

	/**
	 * Example: {"type":"vanilla_heart","heart_type":"frozen","is_hardcore":true} selects HEART,
	 * and Heart.MAP_CODEC reads the other two keys; a type string matching no constant fails the
	 * whole decode.
	 */
	public static final Codec<IndicatorSprite> CODEC = SpriteType.CODEC.dispatch("type", IndicatorSprite::spriteType, SpriteType::codec);

	SpriteType spriteType();

	public static Texture.Builder texture()
	{
		return new Texture.Builder();
	}

	public static Heart.Builder heart()
	{
		return new Heart.Builder();
	}

	public final class None implements IndicatorSprite
	{
		private static final None INSTANCE = new None();
		/**
		 * A unit codec reads and writes no fields, so every decoded "none" object yields this same
		 * instance.
		 */
		private static final MapCodec<None> MAP_CODEC = MapCodec.unit(INSTANCE);

		public static final None get()
		{
			return INSTANCE;
		}

		@Override
		public SpriteType spriteType()
		{
			return SpriteType.NONE;
		}
	}

	/**
	 * Renders a texture instead of a heart
	 * 
	 * @param full
	 *            Sprite for a full heart
	 * @param half
	 *            Sprite for a half heart
	 */
	public record Texture(Optional<Identifier> full, Optional<Identifier> half) implements IndicatorSprite
	{
		public static final MapCodec<Texture> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
		{
			// Both keys may be absent; a missing key decodes to an empty Optional, and an empty
			// Optional is left out when encoding.
			return instance.group(Identifier.CODEC.optionalFieldOf("full_sprite").forGetter(Texture::full), Identifier.CODEC.optionalFieldOf("half_sprite").forGetter(Texture::half)).apply(instance, Texture::new);
		});

		@Override
		public SpriteType spriteType()
		{
			return SpriteType.TEXTURE;
		}

		public static Builder builder()
		{
			return new Builder();
		}

		public static class Builder
		{
			private Optional<Identifier> full = Optional.empty();
			private Optional<Identifier> half = Optional.empty();

			public Builder full(Identifier full)
			{
				// A null argument resets the field to empty, so that key is omitted from encoded
				// output.
				this.full = Optional.ofNullable(full);
				return this;
			}

			public Builder half(Identifier half)
			{
				this.half = Optional.ofNullable(half);
				return this;
			}

			public Builder sprites(Identifier full, Identifier half)
			{
				this.full = Optional.ofNullable(full);
				this.half = Optional.ofNullable(half);
				return this;
			}

			public Texture build()
			{
				return new Texture(this.full, this.half);
			}
		}
	}

	/**
	 * Renders one of vanilla's heart sprites.
	 * 
	 * @param type
	 *            HeartType of the heart
	 * @param isHardcore
	 *            Whether the hardcore variant of the heart is used
	 * @param isFlash
	 *            Whether the flashing variant of the heart is used
	 */
	public record Heart(Optional<Gui.HeartType> type, Optional<Boolean> isHardcore, Optional<Boolean> isFlash) implements IndicatorSprite
	{
		// Vanilla misspells the enum constant as POISIONED
		private static final String POISONED = "poisoned";
		/**
		 * Names match case-insensitively: "Frozen" is lowered to "frozen", misses the poison case,
		 * then is upper-cased to FROZEN for valueOf.
		 */
		public static final Codec<Gui.HeartType> HEART_TYPE_CODEC = Codec.STRING.flatXmap(name ->
		{
			return switch (name.toLowerCase(Locale.ROOT))
			{
				case POISONED, "poisioned" -> DataResult.success(Gui.HeartType.POISIONED);
				default ->
				{
					try
					{
						yield DataResult.success(Gui.HeartType.valueOf(name.toUpperCase(Locale.ROOT)));
					}
					catch (IllegalArgumentException e)
					{
						// The error still carries NORMAL as a partial result, so a caller that
						// accepts partial results gets a normal heart instead of nothing.
						yield DataResult.error(() -> "Unknown HeartType: " + name, Gui.HeartType.NORMAL);
					}
				}
			};
		}, type ->
		{
			// Encoding writes lower-case names, giving "frozen" for FROZEN and the corrected
			// spelling for the poison constant, and each written name decodes back to the same
			// constant.
			return DataResult.success(type == Gui.HeartType.POISIONED ? POISONED : type.name().toLowerCase(Locale.ROOT));
		});
		public static final MapCodec<Heart> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
		{
			return instance.group(HEART_TYPE_CODEC.optionalFieldOf("heart_type").forGetter(Heart::type), Codec.BOOL.optionalFieldOf("is_hardcore").forGetter(Heart::isHardcore), Codec.BOOL.optionalFieldOf("is_flash").forGetter(Heart::isFlash)).apply(instance, Heart::new);
		});

		@Override
		public SpriteType spriteType()
		{
			return SpriteType.HEART;
		}

		public static Builder builder()
		{
			return new Builder();
		}

		public static class Builder
		{
			private Optional<Gui.HeartType> heartType = Optional.empty();
			private Optional<Boolean> isHardcore = Optional.empty();
			private Optional<Boolean> isFlash = Optional.empty();

			public Builder heartType(Gui.HeartType heartType)
			{
				this.heartType = Optional.ofNullable(heartType);
				return this;
			}

			public Builder hardcore(Boolean isHardcore)
			{
				this.isHardcore = Optional.ofNullable(isHardcore);
				return this;
			}

			/**
			 * Shorthand for hardcore(true); flash() below works the same way.
			 */
			public Builder hardcore()
			{
				return hardcore(true);
			}

			public Builder flash(Boolean isFlash)
			{
				this.isFlash = Optional.ofNullable(isFlash);
				return this;
			}

			public Builder flash()
			{
				return flash(true);
			}

			public Heart build()
			{
				return new Heart(this.heartType, this.isHardcore, this.isFlash);
			}
		}
	}
}
