package domain;

/** A percentage, e.g. 12.5 for 12.5 %. */
public final class Percentage {
    public final double value;

    public Percentage(double value) {
        this.value = value;
    }
}
