package orderdata;

/** An order being followed; release ends the following. */
public interface TrackedOrder {
    void release();
}
