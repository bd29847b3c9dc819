package dateformat;

import app.protobuf.schema.OrderStatus;

import model.AddressForm;

public final class DateFormatUtil {
    public static final int LOADING = 1;
    public static final int EDITABLE = 2;
    public static final int SAVED = 4;
    public static final int VALID = 8;
    public static final int CHANGED = 16;

    private DateFormatUtil() {
    }

    /** True when the form has a value to compare against the cached one. */
    public static boolean requiresCheck(AddressForm form) {
        return form.value != null;
    }

    /** The form's status flags: a bit for each of loading, editable, saved, valid and changed. */
    public static int buildStatus(boolean loading, boolean editable, boolean saved, boolean valid, boolean changed) {
        return (loading ? LOADING : 0) | (editable ? EDITABLE : 0) | (saved ? SAVED : 0)
                | (valid ? VALID : 0) | (changed ? CHANGED : 0);
    }

    /** The status name in lower case with spaces, e.g. "cancelled by driver"; empty for null. */
    public static String format(OrderStatus status, Object settings) {
        return status == null ? "" : status.name().toLowerCase(java.util.Locale.ROOT).replace('_', ' ');
    }
}
