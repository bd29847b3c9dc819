package texts;

/** A list row view that shows one text. */
public interface TextTarget {
}
