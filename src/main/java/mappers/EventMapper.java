package mappers;

import java.util.function.BiFunction;

import actions.ActionEvent;
import actions.ActionType;

/**
 * A screen's event mapper (kind 29): pairs an action type with its payload into an ActionEvent;
 * what the screen posts under its consumers' kinds (ScreenConsumer) goes on as it is.
 */
public final class EventMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        return type instanceof ActionType ? new ActionEvent((ActionType) type, payload) : payload;
    }
}
