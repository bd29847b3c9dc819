package pricing;

import app.protobuf.schema.TaximeterReading;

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
        // Reversed from TaximeterFloatAdder: kind 0 adds to extraTime, any other kind to time. The
        // argument must be a TaximeterReading.
        switch (kind) {
            case 0: {
                TaximeterReading event = (TaximeterReading) arg;
                event.extraTime += delta;
                break;
            }

            default: {
                TaximeterReading event2 = (TaximeterReading) arg;
                event2.time += delta;
                break;
            }
        }
    }
}
