package storage;

/** The stored state of the driver's credit screen. */
public final class CreditStorage {
}
