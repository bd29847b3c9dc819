package app.ui.screen;

import java.util.function.Supplier;

import res.ResourceStrings;

/**
 * The view state of a screen, picked by variant. It is made with either kind of UiContext, so the
 * context is kept as given. Order screen presenters extend it and supply strings.
 */
public class ScreenPresenter implements app.ui.mvi.UiState, app.ui.UiState {
    public final Object context;
    public final int variant;
    public Supplier<ResourceStrings> strings;

    public ScreenPresenter(Object context, int variant) {
        this.context = context;
        this.variant = variant;
    }
}
