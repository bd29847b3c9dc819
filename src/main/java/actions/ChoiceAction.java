package actions;

import app.theme.DebugMenuResult;
import app.theme.DebugOption;

import events.UiEvent;

import java.util.function.Supplier;

/** A picked choice: the result of the event's option with the chosen value. */
public final class ChoiceAction implements Supplier<Object> {
    public final int kind;
    public final UiEvent event;
    public final Object choice;

    public ChoiceAction(int kind, UiEvent event, Object choice) {
        this.kind = kind;
        this.event = event;
        this.choice = choice;
    }

    @Override
    public Object get() {
        return new DebugMenuResult((DebugOption) event.type, choice);
    }
}
