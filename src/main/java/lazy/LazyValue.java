package lazy;

import di.InstanceProvider;

/** A provider that makes its value once and then keeps it. */
public interface LazyValue extends InstanceProvider {
}
