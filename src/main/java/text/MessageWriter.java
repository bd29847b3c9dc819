package text;

/** Writes one message's text form; Logger turns it into the message's toString. */
public interface MessageWriter {
    void write(TextWriter writer);
}
