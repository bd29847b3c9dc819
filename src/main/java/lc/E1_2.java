package lc;

/** A byte buffer that is written in slices. */
public interface E1_2 {
    void h0(byte[] source, int offset, int length);
}
