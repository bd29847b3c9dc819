/*
 * Two stop kinds, pickup with value 1 and dropoff with value 2.
 */
package api.payment;

public enum StopType {
    PICKUP(1),
    DROPOFF(2);

    StopType(int value) { this.value = value; }

    public final int value;
}
