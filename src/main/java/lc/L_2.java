package lc;

/** Reads a number from one value. */
public interface L_2 {
    int d(Object obj);
}
