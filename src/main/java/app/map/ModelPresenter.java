package app.map;

import app.AppScope;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** Presenter of one model, stored under modelKey and applied through modelApply. */
public abstract class ModelPresenter extends BasePresenter {
    public final Function modelApply;
    public final String modelKey;
    /** Each new value of the model, as it is published. */
    public final PublishSubject updates = PublishSubject.create();

    public ModelPresenter(AppScope app, Function modelApply, String modelKey) {
        super(app, null, null);
        this.modelApply = modelApply;
        this.modelKey = modelKey;
    }
}
