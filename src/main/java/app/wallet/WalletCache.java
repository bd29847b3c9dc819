/*
 * Holds the wallet records keyed by payment channel, in the same map it was given.
 */
package app.wallet;

import api.payment.Channel;

import app.model.WalletRecord;

import java.util.Map;

/** The stored wallet records by channel. */
public final class WalletCache {
    public final Map<Channel, WalletRecord> records;

    public WalletCache(Map<Channel, WalletRecord> records) {
        this.records = records;
    }
}
