package conversation;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Passes the numbers to call on to whoever listens to calls; kind tells the owner's handler. */
public final class CallbackAdapter {
    public final Object owner;
    public final int kind;
    public final PublishSubject<String> calls = PublishSubject.create();

    public CallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void call(String number) {
        calls.onNext(number);
    }
}
