package V6;

/** A JSON text that can't be read, or a value that is missing or of another type. */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
