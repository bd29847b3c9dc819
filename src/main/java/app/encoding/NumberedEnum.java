package app.encoding;

/** An enum whose wire value is a number of its own, not its ordinal. */
public interface NumberedEnum {
    int number();
}
