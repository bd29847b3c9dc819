package validation;

/** Checks a form's fields. */
public interface FormValidator {
    /** True when every field is valid; showErrors marks the invalid ones. */
    boolean validate(boolean showErrors);
}
