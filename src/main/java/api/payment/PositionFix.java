package api.payment;

public final class PositionFix {

    public Double latitude;
    public Double longitude;
    public Float accuracy;
}
