package support;

/** Joins text parts, writing a class by its name. */
public final class Strings {
    private Strings() {
    }

    public static String join(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(part instanceof Class ? ((Class<?>) part).getName() : part);
        }
        return out.toString();
    }
}
