package screen;

import component.ComponentState;
import component.InputField;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import label.TextLabel;

/**
 * The view state a screen presenter builds; context is the presenter it is built in. It carries the
 * screen's close clicks and error text, and the view while one is attached.
 */
public abstract class BasePresenter implements ComponentState {
    public final Object context;
    /** Clicks of the screen's close button. */
    public final PublishSubject<Object> closeEvents = PublishSubject.create();
    public final TextLabel errorLabel = new TextLabel();
    /** The attached view; null while detached. */
    public BaseView view;

    protected BasePresenter(Object context) {
        this.context = context;
    }

    /** A text input of this state; widget picks its view from the screen. */
    public final InputField createInputField(Function widget) {
        return new InputField(this, widget);
    }

    /** A text of this state; widget picks its view from the screen. */
    public final widgets.ReceiverFilter bindText(Function widget) {
        return new widgets.ReceiverFilter(this, widget);
    }
}
