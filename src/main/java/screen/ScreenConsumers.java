package screen;

import androidx.emoji2.text.r_2;

import api.payment.OrderState;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/** Feeds the chat tracker: kind 4 reloads its conversations, kind 5 updates one of them. */
public final class ScreenConsumers implements Consumer<Object> {
    public final r_2 tracker;
    public final int kind;

    public ScreenConsumers(r_2 tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 4) {
            tracker.n((List) value);
        } else {
            tracker.r((OrderState) value);
        }
    }
}
