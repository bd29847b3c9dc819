package widgets;

/** A map view that a map presenter is bound to. */
public interface Widget {
}
