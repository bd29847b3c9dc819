package validation;

import resources.ResourceProvider;

import widgetbase.ErrorWidget;

public final class FieldErrors {
    private FieldErrors() {
    }

    /** Marks field with the generic "invalid value" text. */
    public static void showInvalid(ResourceProvider res, ErrorWidget field) {
        field.setError(res.strings().invalidText());
    }
}
