package Dc;

/** A function from one value to another. */
public interface c_2 {
    Object apply(Object obj);
}
