package codec;

/** Reads an event back from its stored form. */
public interface EventDecoder {
}
