package holder;

/** A slot that holds one value for the payment flows. */
public final class HolderRef<T> {
    public T value;
}
