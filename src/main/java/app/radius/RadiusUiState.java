package app.radius;

import java.util.function.Supplier;

import app.events.RadiusEvent;
import app.settings.Settings2;
import app.ui.UiContext;
import app.ui.UiState;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * State of the working radius screen. events carries the button presses to the presenter.
 */
public final class RadiusUiState extends UiState {
    public final RadiusViewHolder view = new RadiusViewHolder();
    public final PublishSubject<RadiusEvent> events = PublishSubject.create();
    public Supplier<Settings2> resources;

    public RadiusUiState(UiContext context) {
        super(context);
    }
}
