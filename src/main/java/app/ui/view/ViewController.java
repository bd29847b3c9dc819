package app.ui.view;

import app.ui.base.UiState;

import java.util.function.Consumer;

/** A screen's view state that reports the user's actions to a listener. */
public interface ViewController extends UiState {
    void setActionListener(Consumer listener);
}
