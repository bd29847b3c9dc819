package app.widget;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A switch shown on a screen: toggle holds whether it is on; the bound view follows its values. */
public final class ToggleSlot {
    public final Value toggle = new Value();

    public static final class Value {
        public final BehaviorSubject<Boolean> values = BehaviorSubject.createDefault(false);

        public void set(boolean on) {
            values.onNext(on);
        }
    }
}
