package api.payment;

public final class Palette {

    public int backgroundColor;
    public int textColor;
}
