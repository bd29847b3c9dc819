package app.backup;

import fallback.PriceSource;

/**
 * The price source used when the primary one is off or fails.
 */
public interface BackupPriceSource extends PriceSource {
}
