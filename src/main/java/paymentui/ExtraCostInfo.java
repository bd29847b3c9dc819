package paymentui;

import java.util.Objects;

import api.payment.Money;

/** The extra cost shown: state 1 costs not loaded, 2 no extra cost, 3 the amount. */
public final class ExtraCostInfo {
    public final int state;
    public final Money amount;

    public ExtraCostInfo(int state, Money amount) {
        this.state = state;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtraCostInfo && state == ((ExtraCostInfo) o).state && Objects.equals(amount, ((ExtraCostInfo) o).amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, amount);
    }
}
