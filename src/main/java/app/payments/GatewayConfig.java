package app.payments;

import app.messaging.ProtoAdapter;
import logging.Logger;

/** The payment gateway's HTTP adapter and the logger its calls report to. */
public final class GatewayConfig {
    public final ProtoAdapter adapter;

    public final Logger logger;

    /** The wallets' repository; set by the host. */
    public repository.WalletRepository walletRepository;

    public GatewayConfig(ProtoAdapter adapter, Logger logger) {
        this.adapter = adapter;
        this.logger = logger;
    }
}
