/*
 * Immutable carrier of six untyped values, and any of them may be null; callers cast each field
 * back to the type they stored in it.
 */
package tuples;

/** Six values carried together. */
public final class ChannelFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The arguments fill the slots in order.
     */
    public ChannelFactory(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
