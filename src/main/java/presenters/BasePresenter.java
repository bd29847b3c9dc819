package presenters;

import app.format.FormatterContext;
import app.ui.UiContext;
import app.ui.UiEvent;

import fields.FormModel;
import ui.ReceiverContext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Optional;

import presentation.Presenter;

import vehicle.VehicleStrings;

/**
 * Base of the form presenters. The constructor builds the model through createViewModel, so a
 * subclass must have what that hook reads in place before super returns. While a view is attached
 * the bindings' events are handed to onEvent.
 */
public abstract class BasePresenter extends Presenter implements ReceiverContext {
    /** The screen's UI context, which is also its formatter context. */
    public final FormatterContext context;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Object view;
    /** The screen's images by name (a Scheduler2): the app's art under those names. */
    public Object images;
    /** The texts of the context's locale, asked at each call. */
    public final java.util.function.Supplier<app.strings.ResourceStrings> resources;

    public BasePresenter(UiContext context) {
        super(context);
        // The app's UI context carries the formatter that the forms' texts come from.
        this.context = context instanceof wallet.WalletTopUpUiContext
                ? ((wallet.WalletTopUpUiContext) context).formatter : (FormatterContext) context;
        this.resources = () -> this.context.getTranslations();
        this.images = (app.schedule.Scheduler2) app.schedule.NamedImage::new;
        this.model = createViewModel();
    }

    public abstract FormModel createViewModel();

    /** The view's events, each handed to onEvent while a view is attached. */
    public Observable buildBindings() {
        return Observable.empty();
    }

    public void onEvent(UiEvent event) {
    }

    public void attach(Object view) {
        this.view = view;
        disposables.add(buildBindings().subscribe(event -> onEvent((UiEvent) event)));
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    /** The vehicle form's texts, from the context's translations. */
    public final VehicleStrings vehicleStrings() {
        return context.getTranslations();
    }

    /** The account screens' texts, from the context's translations. */
    public final app.settings.Settings2 strings() {
        return context.getTranslations();
    }

    public final Optional<Object> currentView() {
        return Optional.ofNullable(view);
    }
}
