package address;

/** An address split for display: the full text, its primary part and its secondary part. */
public final class AddressName {
    public String full;
    public String primary;
    public String secondary;
}
