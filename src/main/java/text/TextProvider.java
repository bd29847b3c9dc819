package text;

/** Supplies a label's text when it is shown. */
public interface TextProvider {
    Object get();
}
