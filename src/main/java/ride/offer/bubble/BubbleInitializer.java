package ride.offer.bubble;

import alert.BookingAlertPlayer;

import app.format.DurationFormatter;
import app.util.Clock;

import booking.BookingAlert;

import core.ComponentApp;

import format.DateFormats;
import format.EtaFormatter;
import format.MoneyFormatter;
import format.RatingFormatter;

import kotlin.jvm.functions.Function0;

import places.PlaceResolver;
import plurals.PluralWords;
import strings.AppStrings;
import texts.OfferTexts;

/**
 * Looks up one of the bubble's services in the app's ComponentApp, chosen by kind. An
 * unregistered service fails with IllegalStateException.
 */
public final class BubbleInitializer implements Function0<Object> {
    /** The service type of each kind; kinds 2 to 5 are not used. */
    static final Class<?>[] TYPES = {
        PlaceResolver.class, AppStrings.class, null, null, null, null, DateFormats.class,
        EtaFormatter.class, OfferTexts.class, DurationFormatter.class, MoneyFormatter.class,
        RatingFormatter.class, PluralWords.class, Clock.class, BookingAlert.class,
    };

    public final OfferBubbleController controller;
    public final int kind;

    public BubbleInitializer(OfferBubbleController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class<?> type = TYPES[kind];
        Object service = ComponentApp.getDefault().getComponent(type);
        if (service == null && type == BookingAlert.class) {
            // The alert needs nothing from the app, so a player is made on first use.
            service = new BookingAlertPlayer();
            ComponentApp.getDefault().register(BookingAlert.class, (BookingAlert) service);
        }
        if (service == null) {
            throw new IllegalStateException(type.getSimpleName() + " is not registered");
        }
        return service;
    }
}
