package launch;

/** An intent to start from a context. */
public final class IntentLauncher {
    public final Object context;
    public final Object intent;

    public IntentLauncher(Object context, Object intent) {
        this.context = context;
        this.intent = intent;
    }
}
