package common;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function1;

import navigation.NavigationAction;
import navigation.NavigationEvent;

/**
 * kind 28: the event factory of the call screen, (action, payload) to a NavigationEvent.
 * kind 3: reads a stored time stamp, a JSON number, as a Long.
 */
public final class CommonLambda implements BiFunction, Function1 {
    public final int kind;

    public CommonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object type, Object payload) {
        return new NavigationEvent((NavigationAction) type, payload);
    }

    @Override
    public final Object invoke(Object value) {
        return ((Number) value).longValue();
    }
}
