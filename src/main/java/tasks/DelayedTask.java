package tasks;

import chat.ChatPresenter;

import java.util.Optional;

/** Work a view runs after a delay; kind 22 resets the chat status line. */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((ChatPresenter) owner).statusSubject.onNext(Optional.empty());
        }
    }
}
