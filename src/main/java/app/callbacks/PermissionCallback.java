package app.callbacks;

/**
 * Run when a permission asked for ahead of use is answered. It captures nothing, so the answer is
 * only read later, when the permission is used.
 */
public final class PermissionCallback implements Runnable {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing waits on the answer.
    }
}
