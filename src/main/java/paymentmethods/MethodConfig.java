package paymentmethods;

import java.util.Set;

/** The payment methods configured for the account and the holder of their read state. */
public final class MethodConfig {
    public final Object stateHolder;
    public final Set methods;

    public MethodConfig(Object stateHolder, Set methods) {
        this.stateHolder = stateHolder;
        this.methods = methods;
    }
}
