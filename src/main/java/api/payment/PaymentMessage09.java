package api.payment;

import java.util.function.Supplier;

import proto.ProtoMessage;

/**
 * Makes an empty message of the type the kind stands for; the registry keeps one per type id
 * (kinds 10 to 13 for ids 1716 to 1719).
 */
public final class PaymentMessage09 implements Supplier<ProtoMessage> {

    public final int kind;

    public PaymentMessage09(int kind) {
        this.kind = kind;
    }

    @Override
    public ProtoMessage get() {
        switch (kind) {
            case 10: return new PaymentMessage22();
            case 11: return new PaymentMessage24();
            case 12: return new PaymentMessage26();
            case 13: return new PaymentMessage28();
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
