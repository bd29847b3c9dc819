package text;

/** Receives the text form of a message, piece by piece. */
public interface TextSink {
    TextSink append(String text);
}
