package text;

/** Collects a message's text form in builder; toString returns what was written. */
public final class TextWriter implements TextSink, TextBuilder {
    public final StringBuilder builder = new StringBuilder();

    @Override
    public TextWriter append(String text) {
        builder.append(text);
        return this;
    }

    /** Writes a field value as String.valueOf gives it. */
    public TextWriter appendValue(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
