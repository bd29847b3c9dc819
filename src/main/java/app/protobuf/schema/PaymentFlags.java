package app.protobuf.schema;

import api.payment.Location;
import api.payment.Money;
import java.util.ArrayList;

/**
 * Price and timing of an offer or order, also sent back when accepting. A negative time means
 * unknown.
 */
public final class PaymentFlags {
    public Money amount;

    public boolean active;

    public boolean enabled;

    public Boolean cash;

    public Boolean exactAmount;

    /** ResultEntry items, one per price step. */
    public ArrayList entries;

    public long time;

    public long endTime;

    public Location location;

    public long pickupTime;

    public long dropTime;

    public Location route;

    public int kind;

    public int mode;

    public Location value;
}
