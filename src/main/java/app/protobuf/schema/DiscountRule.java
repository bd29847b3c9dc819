package app.protobuf.schema;

import api.payment.Money;
import java.util.ArrayList;

public final class DiscountRule {
    public ArrayList discounts;

    public Money fixedDiscount;

    public double percentage;

    public Money percentageCap;
}
