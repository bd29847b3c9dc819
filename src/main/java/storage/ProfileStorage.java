package storage;

/** The stored driver profile. */
public final class ProfileStorage {
}
