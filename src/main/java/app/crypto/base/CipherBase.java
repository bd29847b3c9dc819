package app.crypto.base;

/**
 * A cipher with a base value that keyed values are derived from.
 */
public interface CipherBase {
    String baseValue();
}
