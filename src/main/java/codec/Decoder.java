package codec;

/** Decodes the values that the application hands out through its providers. */
public final class Decoder {
}
