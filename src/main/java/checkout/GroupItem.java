package checkout;

/** An item of a checkout group. */
public interface GroupItem {
}
