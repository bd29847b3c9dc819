package verification;

import io.reactivex.rxjava3.disposables.Disposable;

/** A countdown that runs while its screen's view is attached; stopped ends it for good. */
public abstract class Countdown {
    public Disposable disposable;
    public boolean stopped;

    /** Called when a view attaches (view) or detaches (null). */
    public abstract void onView(Object view);
}
