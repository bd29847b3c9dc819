package fields;

/** The state that a presenter builds for its view. */
public interface FormModel {
}
