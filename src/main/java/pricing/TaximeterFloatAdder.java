/*
 * Consumer that adds a fixed float amount and a long delta to two counters of the PriceStep held
 * in target; kind picks which pair.
 */
package pricing;

import app.protobuf.schema.PriceStep;

import java.util.Optional;

import java.util.function.Consumer;

public final class TaximeterFloatAdder implements Consumer {
    public final Optional target;
    public final float amount;
    public final long delta;
    public final int kind;

    public TaximeterFloatAdder(Optional target, float amount, long delta, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
        this.delta = delta;
    }

    @Override
    public final void accept(Object arg) {
        // kind 0 adds to distance and time, any other kind to extraDistance and duration; the
        // argument is ignored.
        switch (kind) {
            case 0: {
                // target must hold a PriceStep when accept runs, or get throws
                // NoSuchElementException; both get calls return that same object.
                PriceStep reading = (PriceStep)this.target.get();
                reading.distance += this.amount;
                reading = (PriceStep)this.target.get();
                reading.time += this.delta;
                break;
            }

            default: {
                final PriceStep reading = (PriceStep)this.target.get();
                reading.extraDistance += this.amount;
                PriceStep readingAgain = (PriceStep)this.target.get();
                readingAgain.duration += this.delta;
            }
        }
    }
}
