package codec;

/** Turns an event into its stored form. */
public interface EventEncoder {
}
