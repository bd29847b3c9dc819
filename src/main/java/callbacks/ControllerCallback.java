package callbacks;

import androidx.emoji2.text.r_2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

/** Kind 17: a failed online switch puts the controller's real state back on its subject. */
public final class ControllerCallback implements Consumer<Throwable> {
    public final r_2 controller;
    public final int kind;

    public ControllerCallback(r_2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Throwable error) {
        ((Subject<Boolean>) controller.e).onNext(controller.a);
    }
}
