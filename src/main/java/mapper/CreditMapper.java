package mapper;

/** Maps the credit screens' data; provided by the screen component to the credit use cases. */
public final class CreditMapper {
}
