package api.payment;

/**
 * Passed to the payload parsers of the payment mappers; they use none of its members.
 */
public final class Serializer {
}
