package kc;

/** A test of one value. */
public interface r0_2 {
    boolean a(Object obj);
}
