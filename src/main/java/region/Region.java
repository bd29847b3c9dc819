package region;

/** A region that a phone number or address can be in. */
public interface Region {
}
