package app.widget;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.function.Function;

/**
 * A switch slot that runs the action last set. Its subscribers get the values the user switches
 * it to (published on changes by the bound view); checked and enabled go the other way.
 */
public final class ReceiptState extends Observable<Object> {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public Object action;
    public final PublishSubject<Object> changes = PublishSubject.create();
    public final BehaviorSubject<Boolean> checked = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(true);

    public ReceiptState(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    /** Null counts as off. */
    public final void setChecked(Boolean value) {
        checked.onNext(value != null && value);
    }

    public final void setEnabled(boolean value) {
        enabled.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        changes.subscribe(observer);
    }
}
