package paymenttypes;

/** The provider whose channels a top-up goes through. */
public enum PaymentProvider {
    BY_MTN,
    BY_FAWRY
}
