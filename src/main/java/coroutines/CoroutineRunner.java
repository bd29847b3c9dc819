package coroutines;

import res.ResourceStrings;

/** Builds the one-line description of a tariff from its labels. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** The labels that are set, in order, joined by ", "; empty when none is. */
    public static String create(String primary, String secondary, String tertiary, ResourceStrings strings) {
        StringBuilder text = new StringBuilder();
        for (String label : new String[]{primary, secondary, tertiary}) {
            if (label != null && !label.isEmpty()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(label);
            }
        }
        return text.toString();
    }
}
