package api.payment;

public final class Palette {

    public int backgroundColor;
    public int textColor;
    /** Five colors each, filled by ArrayElementVisitor. */
    public final int[] firstGradient = new int[5];
    public final int[] secondGradient = new int[5];
}
