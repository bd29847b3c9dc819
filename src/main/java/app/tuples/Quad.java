/*
 * Holds four values of any type in final fields, which the constructor sets in argument order.
 */
package app.tuples;

/** Four values. */
public final class Quad {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Quad(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
