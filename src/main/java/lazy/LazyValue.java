package lazy;

/** A provider that makes its value once and then keeps it; the graph's steps take it as its instance provider. */
public interface LazyValue extends inject.InstanceProvider {
}
