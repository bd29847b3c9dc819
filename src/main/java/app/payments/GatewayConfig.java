package app.payments;

import app.messaging.ProtoAdapter;
import app.model.WalletRecord;
import app.wallet.WalletCache;
import io.reactivex.rxjava3.core.Maybe;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.Logger;

/** The payment gateway's HTTP adapter and the logger its calls report to. */
public final class GatewayConfig implements AccountSource {
    public final ProtoAdapter adapter;

    public final Logger logger;

    /** The wallets' repository; set by the host. */
    public repository.WalletRepository walletRepository;

    public GatewayConfig(ProtoAdapter adapter, Logger logger) {
        this.adapter = adapter;
        this.logger = logger;
    }

    /** The given wallet records by channel; empty when the list is. A later record wins a channel. */
    @Override
    public Maybe load(List wallets) {
        if (wallets.isEmpty()) {
            return Maybe.empty();
        }
        Map<api.payment.Channel, WalletRecord> records = new HashMap<>();
        for (Object wallet : wallets) {
            WalletRecord record = (WalletRecord) wallet;
            records.put(record.channel, record);
        }
        return Maybe.just(new WalletCache(records));
    }
}
