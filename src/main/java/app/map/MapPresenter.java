package app.map;

import app.AppScope;

import factories.IndexedFactory;

import java.util.function.Function;

/** Presenter whose events are applied through postEffectApply after each change. */
public abstract class MapPresenter extends BasePresenter {
    public final Function postEffectApply;

    public MapPresenter(AppScope app, Function postEffectApply, IndexedFactory request) {
        super(app, request, null);
        this.postEffectApply = postEffectApply;
    }
}
