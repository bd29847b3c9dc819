/*
 * Formats a method call as text for trace logging.
 */
package core;

public final class LoggingComponent {
    private LoggingComponent() {
    }

    /** "Owner.method(arg1, arg2)" for a trace line. */
    public static String formatCall(String owner, String method, Object[] args) {
        StringBuilder builder = new StringBuilder(owner).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // Null arguments print as "null", and an empty array gives "Owner.method()".
            builder.append(args[i]);
        }
        return builder.append(')').toString();
    }
}
