/*
 * Enumerates the selectable color themes. Each constant pairs a display label with a Palette that
 * PaletteFactory.createScheme builds once, when the enum class is initialized, from a background
 * value, a text value and two five-entry gradient arrays.
 */
package app.theme;

import api.payment.Palette;

public enum ColorScheme {
	/**
	 * Unlike every other constant, this one passes zero for both single colors and null for both
	 * gradients instead of two five-element arrays.
	 */
	RESET_TO_DEFAULT("Reset to default", PaletteFactory.createScheme(0, 0, null, null)),
	GREEN_AND_VIOLET(
			"Green/Violet",
			PaletteFactory.createScheme(
					-1,
					-1,
					new int[] {-16731308, -16723358, -4240, -9109605, -5177407},
					new int[] {-12379245, -11457112, -9550383, -6653461, -3294977})),
	ORANGE_AND_BROWN(
			"Orange/Brown",
			PaletteFactory.createScheme(
					-1,
					-1,
					new int[] {-37120, -28928, -24576, -19712, -16121},
					new int[] {-12703965, -11652050, -10665929, -9614271, -8825528})),
	RED_AND_WHITE(
			"Red/White",
			PaletteFactory.createScheme(
					-1,
					-16777216,
					new int[] {-769226, -1092784, -1739917, -1074534, -12846},
					new int[] {-328966, -657931, -1118482, -2039584, -4342339})),
	BLACK_AND_PINK(
			"Black/Pink",
			PaletteFactory.createScheme(
					-1,
					-1,
					new int[] {-14606047, -12434878, -10395295, -9079435, -6381922},
					new int[] {-5434281, -4056997, -2614432, -1499549, -1294214})),
	GREEN_AND_RED(
			"Green/Red",
			PaletteFactory.createScheme(
					-1,
					-1,
					new int[] {-14983648, -13730510, -13070788, -12345273, -11751600},
					new int[] {-4776932, -3790808, -2937041, -1754827, -769226})),
	DARK_YELLOW_AND_DARK_BLUE_GRAY(
			"Dark yellow/Dark blue-gray",
			PaletteFactory.createScheme(
					-16777216,
					-1,
					new int[] {-278483, -141259, -5317, -4520, -3722},
					new int[] {-12232092, -11243910, -10453621, -8875876, -7297874})),
	YELLOW_AND_PINK(
			"Yellow/Pink",
			PaletteFactory.createScheme(-16777216,
					-16777216,
					new int[] {-1329152, -13030, -10425, -7819, -5213},
					new int[] {-32526, -26123, -19465, -13062, -6660}));

	/**
	 * Built once per constant and shared by every holder of that constant: the field itself is
	 * final, but the Palette's own color fields are assignable.
	 */
	public final Palette palette;
	public final String label;

	/**
	 * The label comes first here, while the enum constants list it before the palette in the same
	 * order, so the two arguments map directly onto the fields.
	 */
	ColorScheme(String label, Palette palette) {
		this.palette = palette;
		this.label = label;
	}
}
