package app.base;

public final class Messages {
    private Messages() {
    }

    /**
     * A trace line naming a call, for example format("View", "show", 1) gives "View.show(1)".
     */
    public static String format(String owner, String method, Object... args) {
        return core.LoggingComponent.formatCall(owner, method, args);
    }
}
