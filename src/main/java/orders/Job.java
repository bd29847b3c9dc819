package orders;

/** A job offered to the driver. */
public interface Job {
    boolean isAccepted();
}
