package app.dispatch;

import app.account.LocationScreen;
import app.account.ProfileEditPresenter;
import app.account.SideMenuItem;
import app.account.SideMenuPresenter;
import app.actions.NotificationHandler;
import app.events.Event;
import app.handlers.EventDispatcher;
import app.map.overlay.Callback;
import app.map.route.RouteRequest;
import app.orders3.OrderEventBinder;
import app.payments.RegistrationCallback;
import app.protobuf.schema.ChannelsDataHolder;
import app.statistics.ChroniclerStatistics;

import chat.ChatPresenter;
import chat.ChatState;

import chataction.ValidationError;

import driver.DriverSessionHolder;
import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kotlin.Pair;

import onboarding.OnboardingHints;

import payment.mapping.PayGatePayloadMapper;

import prefs.CounterStore;

import protocol.ProtoMessage;

/**
 * One callback for several call sites; kind says which, and target is what it works on.
 * Kinds 1 and 3 have a different meaning for each interface they are called through.
 */
public final class DispatchingCallback implements Function, BiFunction, Predicate, Function6, Callback {
    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                // A chat input event: the validation error of the text typed so far, if any.
                return validate((String) ((ChatState) ((ChatPresenter) target).model).session.inputValue.getValue());
            case 6:
                return ((PayGatePayloadMapper) target).apply((ProtoMessage) value);
            case 10: {
                Pair pair = (Pair) value;
                RouteRequest request = (RouteRequest) target;
                return request.service.route((List) pair.getFirst(), (List) pair.getSecond());
            }
            case 12:
                return ((EventDispatcher) target).dispatch(value);
            case 15:
                return Observable.just(showLadderHint((Boolean) value));
            case 16: {
                // Re-read on each session state: the session's flag says whether the profile may be edited.
                DriverSession session = (DriverSession) ((ProfileEditPresenter) target).session();
                return ((ChannelsDataHolder) session.channelsData).phoneEditable;
            }
            case 18: {
                // A channel reload drops the offer replies still waiting.
                OrderEventBinder binder = (OrderEventBinder) target;
                return Completable.fromAction(() -> {
                    binder.handlers.clear();
                    binder.callbacks.clear();
                });
            }
            case 19:
                return ((NotificationHandler) target).handle(value);
            case 20:
                return Optional.ofNullable(((DriverSession) ((DriverSessionHolder) target).session).driverStatus);
            default:
                throw new IllegalStateException("No mapping of kind " + kind);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 1:
                // The chat status or the typed text changed: the text is the new message.
                return second;
            case 3: {
                // The first matching offer arrived: the statistics reduced until then are stamped.
                ChroniclerStatistics statistics = (ChroniclerStatistics) second;
                statistics.timestamp = System.currentTimeMillis();
                return statistics;
            }
            default:
                throw new IllegalStateException("No combination of kind " + kind);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 1:
                return ((RegistrationCallback) target).accepts(value);
            case 3:
                // Only chat input with a validation error passes.
                return ((Optional) value).isPresent();
            default:
                throw new IllegalStateException("No test of kind " + kind);
        }
    }

    /** The side menu items, rebuilt whenever one of its six sources emits. */
    @Override
    public Object apply(Object ladderHint, Object newOffers, Object schedule, Object newOrder, Object trip, Object refresh) {
        List<SideMenuItem> items = new ArrayList<>();
        for (SideMenuItem item : SideMenuItem.values()) {
            if (item != SideMenuItem.UPDATE_AVAILABLE) {
                items.add(item);
            }
        }
        return items;
    }

    /** Runs the deferred map action after the location permission info dialog closes. */
    @Override
    public void onChanged(Event event) {
        ((LocationScreen) target).postTask((Runnable) event);
    }

    public final boolean showLadderHint(boolean hasStatus) {
        SideMenuPresenter presenter = (SideMenuPresenter) target;
        OnboardingHints hints = presenter.hintStore;
        int shown = ((CounterStore) hints.counterStore).getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
        presenter.hintEligible = hasStatus && shown < 10;
        return presenter.hintEligible;
    }

    public static Optional<ValidationError> validate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Optional.of(ValidationError.REQUIRED);
        }
        // Longer than 300 characters is invalid (ChatFactory 21).
        return (Boolean) new app.chat.state.ChatFactory(21).apply(text) ? Optional.of(ValidationError.INVALID) : Optional.empty();
    }
}
