/*
 * Consumer that pushes each accepted message onto the eventSubject of its target when that target
 * is a SubjectPresenter; for any other target, including null, accept does nothing with the
 * message.
 */
package callbacks;

import app.map.SubjectPresenter;

import java.util.function.Consumer;

/** Kind 20 forwards the view's messages to the presenter's event subject. */
public final class IndexedCallback implements Consumer, arguments.ScreenArguments {
    public final Object target;
    public final int kind;

    /**
     * Leaves target null, so accept drops every message it receives.
     */
    public IndexedCallback(int kind) {
        this(null, kind);
    }

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object message) {
        if (target instanceof SubjectPresenter) {
            ((SubjectPresenter) target).eventSubject.onNext(message);
        }
    }
}
