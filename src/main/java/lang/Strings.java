package lang;

public final class Strings {
    private Strings() {
    }

    /** Joins the parts in order; null parts are left out. */
    public static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                out.append(part);
            }
        }
        return out.toString();
    }
}
