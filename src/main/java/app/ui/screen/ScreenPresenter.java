package app.ui.screen;

import app.ui.UiContext;
import app.ui.UiState;

import java.util.function.Supplier;

import res.ResourceStrings;

/** The view state of a screen, picked by variant. Order screen presenters extend it and supply strings. */
public class ScreenPresenter extends UiState implements app.ui.mvi.UiState {
    public final int variant;
    public Supplier<ResourceStrings> strings;

    public ScreenPresenter(UiContext context, int variant) {
        super(context);
        this.variant = variant;
    }
}
