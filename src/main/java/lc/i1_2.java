package lc;

/** Writes length units of a value into a buffer from offset and returns the next offset. */
public interface i1_2 {
    int e(E1_2 buffer, int length, Object obj, int offset);
}
