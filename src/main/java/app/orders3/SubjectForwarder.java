/*
 * Consumer that pushes each received item into a target Subject.
 */
package app.orders3;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

public final class SubjectForwarder implements Consumer {

    public final int kind;
    public final Subject target;

    public SubjectForwarder(Subject target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0 and 1 cast to Optional first, so a non-Optional item throws ClassCastException
        // before reaching the subject. Other kinds forward any item unchanged.
        switch (kind) {
            case 0:
                target.onNext((Optional<?>) value);
                return;

            case 1:
                target.onNext((Optional<?>) value);
                return;

            default:
                target.onNext(value);
                break;
        }
    }
}
