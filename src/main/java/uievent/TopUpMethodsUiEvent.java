/*
 * A top-up methods screen event; its constructor accepts only TopUpMethodsEventType values.
 */
package uievent;

public final class TopUpMethodsUiEvent extends UiEvent {
    public TopUpMethodsUiEvent(TopUpMethodsEventType type, Object value) {
        super(type, value);
    }
}
