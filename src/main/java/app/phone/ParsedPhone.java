package app.phone;

/** A phone number that parsed for its phone code, kept in international form. */
public final class ParsedPhone {
    public final String number;

    public ParsedPhone(String number) {
        this.number = number;
    }

    public String format() {
        return number;
    }
}
