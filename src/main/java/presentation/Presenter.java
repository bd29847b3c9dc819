package presentation;

import fields.FormModel;

/** A presenter and the model that it built for its screen. */
public abstract class Presenter extends app.ui.UiState {
    public FormModel model;

    protected Presenter(app.ui.UiContext context) {
        super(context);
    }
}
