package phonechange;

import actions.PhoneChangeAction;
import io.reactivex.rxjava3.subjects.PublishSubject;
import phone.PhoneCode;

/** The phone entry of the screen; actions carries each (action, value) pair to the view. */
public final class PhoneChangeModel {
    public PhoneCode phoneCode;
    public final PublishSubject<Object[]> actions = PublishSubject.create();

    public void sendAction(PhoneChangeAction action, Object value) {
        actions.onNext(new Object[] {action, value});
    }
}
