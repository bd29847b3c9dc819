/*
 * Builds Palette instances from raw color values. The static createScheme fills both gradients
 * through the one shared ArrayVisitor and then sets the single colors, while instances only hold a
 * Host and a Listener.
 */
package app.theme;

import api.payment.Palette;
import callbacks.Listener;
import platform.Host;

public final class PaletteFactory {
	public static final ArrayVisitor arrayVisitor = new ArrayVisitor(0);
	public final Host host;
	public Listener listener;

	public PaletteFactory(Host host) {
		this.host = host;
	}

	public static Palette createScheme(
			int backgroundColor,
			int textColor,
			int[] monochromeGradient,
			int[] blueGradient) {
		Palette palette = new Palette();
		// Both visitors wrap the same palette and differ only in the index, 0 for the first array
		// and 1 for the second.
		arrayVisitor.accept(monochromeGradient, new ArrayElementVisitor(palette, 0));
		arrayVisitor.accept(blueGradient, new ArrayElementVisitor(palette, 1));
		palette.backgroundColor = backgroundColor;
		palette.textColor = textColor;
		return palette;
	}
}
