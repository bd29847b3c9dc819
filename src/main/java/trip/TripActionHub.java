package trip;

/** Where trip actions of the offer screens are sent. */
public interface TripActionHub {
}
