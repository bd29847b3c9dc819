package screen;

import controllers.BaseController;

import io.reactivex.rxjava3.core.Observable;

import mvi.Action;
import mvi.UiContext;

import presentation.StatePresenter;

import ui.ReceiverContext;
import ui.UiComponent;
import ui.UiEvent;

/**
 * Base of the screen presenters. The constructor builds the state and the binder, so a subclass
 * can use them as soon as super returns; the view is built when the screen is attached. A
 * subclass overrides the hooks of its style: createState/onEvent/observeActions,
 * createBinder/dispatchEvent/events or createView/render/intents.
 */
public abstract class BaseScreen extends StatePresenter implements ReceiverContext {
    public final UiContext context;
    public final int kind;
    public Object binder;
    public BaseController controller;
    public Object resources;
    public Styles styles;
    public Services services;
    public Texts strings;
    /** Set by the host that opens the screen. */
    public Host host;

    public BaseScreen(UiContext context, int kind) {
        this.context = context;
        this.kind = kind;
        if (context instanceof Environment) {
            // Before the state and binder are built, which the subclass's constructor fills from them.
            Environment page = (Environment) context;
            this.strings = page.screenTexts();
            this.resources = page.screenIcons();
            this.styles = page.screenStyles();
            this.services = page.screenServices();
        }
        this.state = createState();
        this.binder = createBinder();
    }

    public Object createState() {
        return null;
    }

    public Object createBinder() {
        return null;
    }

    public UiComponent createView() {
        return null;
    }

    public final void attach() {
        this.view = createView();
    }

    public Texts strings() {
        return strings;
    }

    public Host host() {
        return host;
    }

    /** The screen's texts, under the name the countdown updaters use. */
    public Texts resources() {
        return strings;
    }

    /** The events of the screen; intents and events give the same stream. */
    public Observable observeActions() {
        return Observable.empty();
    }

    public Observable events() {
        return observeActions();
    }

    public Observable intents() {
        return events();
    }

    public void onEvent(UiEvent event) {
    }

    public void dispatchEvent(uicore.UiEvent event) {
        onEvent(event);
    }

    public void render(Action action) {
    }

    /** What the page a screen is built on supplies to it: its texts, icons, styles and services. */
    public interface Environment {
        Texts screenTexts();

        Object screenIcons();

        Styles screenStyles();

        Services screenServices();
    }

    /** The texts of the code screens. */
    public interface Texts {
        String title();

        String subtitle();

        String displaySubtitle();

        String copyCodeLabel();

        String regenerateCodeLabel();

        String errorMessage();

        /** The countdown's text showing time, an already formatted time. */
        String format(String time);
    }

    public interface Styles {
        Palette palette();
    }

    public interface Palette {
        int accentColor();
    }

    public interface Services {
        Session session();

        /** Formats the elapsed times of the screen's countdowns. */
        TimeFormatter timeFormatter();
    }

    public interface TimeFormatter {
        String formatTime(long millis);
    }

    public interface Session {
        Object currentStatus();
    }

    /** What the screen's host supplies to its forms. */
    public interface Host {
        String dniErrorMessage();

        /** The message shown in the form's dialog. */
        Object dialogContext();
    }
}
