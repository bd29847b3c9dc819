package app.theme;

/** Hands each element of an int array, with its index, to an element visitor. */
public final class ArrayVisitor {
    public final int kind;

    public ArrayVisitor(int kind) {
        this.kind = kind;
    }

    /** A null array visits nothing. */
    public final void accept(int[] array, ArrayElementVisitor visitor) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; i++) {
            visitor.accept(i, array[i]);
        }
    }
}
