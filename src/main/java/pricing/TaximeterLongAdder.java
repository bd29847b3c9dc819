package pricing;

import app.protobuf.schema.PriceStep;

import java.util.function.Consumer;

public final class TaximeterLongAdder implements Consumer {
    public final int kind;
    public final long delta;

    public TaximeterLongAdder(int kind, long delta) {
        this.kind = kind;
        this.delta = delta;
    }

    @Override
    public final void accept(Object arg) {
        // Reversed from TaximeterFloatAdder: kind 0 adds to duration, any other kind to time. The
        // argument must be a PriceStep.
        switch (kind) {
            case 0: {
                PriceStep event = (PriceStep) arg;
                event.duration += delta;
                break;
            }

            default: {
                PriceStep event2 = (PriceStep) arg;
                event2.time += delta;
                break;
            }
        }
    }
}
