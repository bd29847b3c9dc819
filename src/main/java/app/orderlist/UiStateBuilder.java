package app.orderlist;

import app.resources.IconSet;
import app.ui.state.UiContext;
import app.ui.state.UiState;
import app.widget.ReceiverContext;
import io.reactivex.rxjava3.subjects.PublishSubject;
import suggest.SuggestionMapper;

/**
 * The preorders screen state: its widget slots, icons and texts, all taken from the context,
 * which must also be a Resources. Clicks on the list rows are published on clicks.
 */
public final class UiStateBuilder implements UiState {
    public final UiContext context;

    public final ScreenHolder holder;

    public final IconSet icons;

    public final PublishSubject<Object> clicks = PublishSubject.create();

    public SuggestionMapper analytics;

    public UiStateBuilder(UiContext context) {
        Resources resources = (Resources) context;
        this.context = context;
        this.holder = new ScreenHolder(resources.receiverContext());
        this.icons = resources.icons();
    }

    public final Texts texts() {
        return ((Resources) context).texts();
    }

    /** What a preorders screen context supplies. */
    public interface Resources {
        ReceiverContext receiverContext();

        IconSet icons();

        Texts texts();
    }

    /** The preorders screen's texts. */
    public interface Texts {
        String preordersTitle();

        String preordersHint();

        String preordersEmpty();
    }
}
