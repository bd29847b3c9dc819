package codec;

/** The text codec that stored preferences are read and written with. */
public final class Codec {
}
