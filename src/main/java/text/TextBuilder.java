package text;

/** Receives the text form of a message, piece by piece. */
public interface TextBuilder {
    TextBuilder append(String text);
}
