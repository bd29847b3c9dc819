package app.location;

/** Marks a request factory whose requests ask for the device location. */
public interface LocationRequestFactory {
}
