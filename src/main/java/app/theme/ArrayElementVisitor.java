package app.theme;

import api.payment.Palette;

/** Stores gradient colors into one of a palette's two gradients, chosen by slot. */
public final class ArrayElementVisitor {
    public final Palette palette;
    public final int slot;

    public ArrayElementVisitor(Palette palette, int slot) {
        this.palette = palette;
        this.slot = slot;
    }

    public final void accept(int index, int color) {
        int[] gradient = slot == 0 ? palette.firstGradient : palette.secondGradient;
        gradient[index] = color;
    }
}
