package presentation;

import fields.FormModel;

/** A presenter and the model that it built for its screen. */
public abstract class Presenter {
    public FormModel model;
}
