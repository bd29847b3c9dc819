package app.map;

import app.AppScope;

import factories.IndexedFactory;

import java.util.function.Function;

import messaging.Messenger;

import mvp.Property;
import mvp.ToggleState;

import widgets.Widget;

/** Presenter of a map widget: its properties are shown on the widget it is bound to. */
public abstract class BasePresenter extends ToggleState {
    public final AppScope app;
    public final IndexedFactory request;
    public final Messenger messaging;

    public BasePresenter(AppScope app, IndexedFactory request, Messenger messaging) {
        this.app = app;
        this.request = request;
        this.messaging = messaging;
    }

    /** A property with no value yet; binder shows each value on the attached view. */
    public final Property createProperty(Function binder) {
        return new Property(this, null, binder);
    }

    public void bind(Widget widget) {
        attach(widget);
    }
}
