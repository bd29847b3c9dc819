package kc;

/** An entry with a flag (b) and a number (c). */
public interface X_2 {
    boolean b();

    int c();
}
