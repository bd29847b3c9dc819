package app.wallet;

import api.payment.BaseMessage;

import app.messaging.ProtoAdapter;
import app.payments.PaymentService;
import app.protobuf.schema.WalletTopUpResponse;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import payment.PaymentEvent;

import proto.ProtoReader;

/**
 * The wallet's report of a top-up payment (message 1140): wallet is the payment as the server
 * reports it (field 2, chosen: no line of the source numbers it), value the payment that it gives,
 * which WalletTopUpPresenter.observeWallet hands back to the top-up.
 */
public final class WalletInfo extends BaseMessage {

    public WalletTopUpResponse wallet;

    public PaymentEvent value;

    @Override
    public int getId() {
        return 1140;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (wallet != null) adapter.writeNestedMessage(2, full, null, wallet);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            wallet = (WalletTopUpResponse) source.readMessage(registry);
            value = PaymentService.withReply(new PaymentEvent(), wallet);
            return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "wallet", wallet);
    }
}
