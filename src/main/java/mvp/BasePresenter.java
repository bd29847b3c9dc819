package mvp;

import binding.ProgressState;
import binding.ReceiverFilter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Function;

import app.format.FormatterContext;

import ui.UiEvent;

/**
 * Base of screen states and presenters. The constructor builds the state through createState, so
 * a subclass must have what that hook reads in place before super returns.
 */
public abstract class BasePresenter extends app.widgets.ScreenModel implements ui.ReceiverContext {
    public final Object context;
    /** The context when it is a formatter context (the screens' one is), else null. */
    public final FormatterContext formatter;
    public final Object state;
    /** The screen's close button: its icon and tint, and its clicks. The view picks its own widget. */
    public final binding.IconState closeButton = new binding.IconState(this, null);

    public BasePresenter(Object context) {
        super(context);
        this.context = context;
        this.formatter = context instanceof FormatterContext ? (FormatterContext) context : null;
        this.state = createState();
    }

    /** The widget state; null for presenters without one. */
    public Object createState() {
        return null;
    }

    /** The UI events, each handed to handleEvent. */
    public Observable createEvents() {
        return Observable.empty();
    }

    public void handleEvent(UiEvent event) {
    }

    public final Disposable subscribe() {
        return createEvents().subscribe(event -> handleEvent((UiEvent) event));
    }

    public final ReceiverFilter createFilter(Function widget) {
        return new ReceiverFilter(this, widget);
    }

    public final ProgressState createProgress(Function widget) {
        return new ProgressState(this, widget);
    }
}
