package text;

/** A MessageWriter under the name that the schema messages use. */
public interface Writable extends MessageWriter {
}
