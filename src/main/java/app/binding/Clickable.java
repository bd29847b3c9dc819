package app.binding;

import io.reactivex.rxjava3.core.Observable;

/**
 * A widget whose clicks can be bound to a screen action.
 */
public interface Clickable {
    Observable clicks();
}
