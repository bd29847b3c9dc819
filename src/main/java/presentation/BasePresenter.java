package presentation;

import binding.IntReceiver;
import binding.ReceiverState;

import fields.DialogHost;
import fields.FormModel;
import fields.OptionsField;
import fields.TextField;
import fields.ToggleState;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import ui.TextInput;
import ui.UiComponent;

/**
 * Base of the widget holders of the form and call screens: it keeps the context that their widgets
 * bind to and makes their widgets; widget picks each one's view from the attached screen.
 */
public abstract class BasePresenter extends LoadingView implements FormModel, ReceiverState, UiComponent {
    public final Object context;
    public final DialogHost dialogHost = new DialogHost();
    /** Clicks of the form's back button. */
    public final PublishSubject<Object> backClicks = PublishSubject.create();
    public ToggleState exitButton;
    public ToggleState confirmButton;

    protected BasePresenter(Object context) {
        this.context = context;
    }

    public final fields.ReceiverFilter createFilter(Function widget) {
        return new fields.ReceiverFilter(this, widget);
    }

    public final TextField createTextField(Function widget) {
        return new TextField(this, widget);
    }

    public final OptionsField createOptionsField(Function widget) {
        return new OptionsField(this, widget);
    }

    public final ui.ReceiverFilter receiverFilter(Function widget) {
        return new ui.ReceiverFilter(this, widget);
    }

    public final TextInput textInput(Function widget) {
        return new TextInput(this, widget);
    }

    public final binding.ReceiverFilter filterReceiver(Function widget) {
        return new binding.ReceiverFilter(this, widget);
    }

    public final IntReceiver intReceiver(Function widget) {
        return new IntReceiver(this, widget);
    }
}
