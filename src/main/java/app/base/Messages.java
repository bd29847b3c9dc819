package app.base;

public final class Messages {
    private Messages() {
    }

    /**
     * A trace line naming a call, for example format("View", "show", 1) gives "View.show(1)".
     */
    public static String format(String owner, String method, Object... args) {
        StringBuilder sb = new StringBuilder(owner).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(args[i]);
        }
        return sb.append(')').toString();
    }
}
