/*
 * Single-method interface whose b method yields an int value.
 */
package Ad;

public interface b_2 {
    int b();
}
