/*
 * Drives the trip details screen, covering fare, driver, route steps and a fare breakdown list.
 * The constructor fills fixed texts, icons and list adapters into the state built by
 * createViewState. events turns the back and details buttons into navigation actions. handleEffect
 * switches on the effect type's ordinal and casts each payload to the type that case expects. The
 * route and tracking cases also store the trip, destination, path and track points in public
 * fields before calling the view through TripDetailsConsumer. The constructor reads fields that
 * createViewState assigns, so the state must already exist when it runs.
 */
package app.tripdetails;

import profile.ActionWrapper;

import adapters.AdapterFactory;

import binding.Binder;

import booking.Booking;
import booking.Destination;
import booking.FareLineItem;
import booking.FareSummary;
import booking.TripStatus;

import di.TripDetailsComponent;

import domain.LineItemType;
import domain.Location;
import api.payment.Money;
import api.payment.Payment;
import domain.PaymentStatus;
import domain.Percentage;

import drivers.DriverInfo;

import effects.TripDetailsEffect;
import effects.TripDetailsEffectType;

import events.EventMapper;

import app.format.DateFormatSet;
import formatting.MeasureFormatter;
import formatting.MoneyFormatter;
import app.format.NumberFormatter;
import formatting.UnitFormatter;

import geo.Locations;

import geocoding.AddressResolver;

import graphics.Image;

import imaging.ImageSources;

import images.ImageProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import labels.StopLabels;

import mvp.ScreenContext;
import mvp.ViewEffect;

import navigation.NavAction;

import overview.TripOverview;

import payments.PaymentRows;

import presenter.BasePresenter;

import resources.AppStrings;

import route.Address;
import route.RoutePoints;
import route.StopMarker;

import styles.TextStatus;

import summary.BookingRules;
import app.protobuf.schema.TripSummary;

import text.TripDescriptions;

import textutils.TextUtils;

import translations.Translations;

import tripinfo.TripSummaries;

import trips.Trip;

import util.Texts;

import views.ViewLookup;

import viewstate.ButtonState;
import viewstate.ImageState;
import viewstate.LabelState;
import viewstate.ListViewState;
import viewstate.StepListState;
import viewstate.TextState;
import app.ui.contract.ViewState;

public final class TripDetailsPresenter extends BasePresenter {
    /**
     * Holds the stop labels, the address resolver and describeStop, which the route case uses to
     * build each RouteStep.
     */
    public final Binder resourceFormatter;
    /**
     * Destination of the last route effect. It may be null, since the same conversion is
     * null-checked before the extra drop-off step.
     */
    public Location drawerLocation;
    /**
     * Starts empty and is replaced by the route points of each route effect.
     */
    public List<api.payment.GeoPoint> routePath;
    /**
     * Starts empty and is replaced by the list payload of a tracking effect, after which the view
     * is notified.
     */
    public List<api.payment.GeoPoint> trackPoints;
    /** The trip of the last route effect; null until one arrives. */
    public Trip trip;
    public final TripDetailsConsumer callback;

    public TripDetailsPresenter(ScreenContext viewModel, TripDetailsComponent source) {
        super(viewModel);
        // Empty lists rather than null, so the path fields can be read before any effect arrives.
        routePath = Collections.emptyList();
        trackPoints = Collections.emptyList();
        resourceFormatter = new Binder(getLabels(), formatters.dates());
        callback = new TripDetailsConsumer(this, 1);

        // The route case resolves an address for every stop through this resolver, so it must be
        // set before effects are handled.
        resourceFormatter.addressResolver = (AddressResolver) source.addressResolverProvider.get();

        TripDetailsViewState viewState = (TripDetailsViewState) state;
        viewState.backButton.setIcon(((ImageProvider) resources).get("ARROW_LEFT"));

        Translations translations = getTranslations();
        viewState.title.setText(translations.tripDetailsTitle());
        viewState.driverHeader.setText(translations.driverTitle());
        ImageState avatarViewState = viewState.driverAvatar;
        Image placeholder = ((ImageProvider) resources).get("AVATAR_PLACEHOLDER");
        // The avatar shows this placeholder until the route case sets the driver's photo, and it
        // stays disabled.
        avatarViewState.placeholder.set(placeholder);
        viewState.driverAvatar.setEnabled(false);
        viewState.routeHeader.setText(translations.routeTitle());

        // Each list gets its adapter factory here, before any case of handleEffect sets its items.
        viewState.detailsList.setAdapterFactory(new AdapterFactory(6));
        viewState.routeSteps.setAdapterFactory(new AdapterFactory(7));

        // Registers consumer mode 2 wrapped in an action wrapper.
        register(new ActionWrapper(new TripDetailsConsumer(this, 2), 1));
    }

    @Override
    public final Observable events() {
        Binder publisher = new Binder(this, new EventMapper(24));
        TripDetailsViewState viewState = (TripDetailsViewState) state;
        publisher.bindClick(viewState.backButton, NavAction.EXIT);
        publisher.bindSelect(viewState.detailsButton, NavAction.SWITCH_DETAILS);
        return publisher.build();
    }

    @Override
    public final TripDetailsViewState createViewState() {
        // Every field assigned here is one the constructor and handleEffect later write to, so a
        // field left unassigned would fail there.
        TripDetailsViewState viewState = new TripDetailsViewState(this);

        viewState.title = viewState.createText(new ViewLookup(22));

        viewState.fareLabel = viewState.createText(new ViewLookup(24));
        viewState.fareValue = new LabelState(viewState, new ViewLookup(25));

        viewState.detailsButton = viewState.createButton(new ViewLookup(26));
        viewState.detailsList = new ListViewState(viewState, new ViewLookup(27));

        viewState.driverHeader = viewState.createText(new ViewLookup(28));
        viewState.driverAvatar = new ImageState(viewState, new ViewLookup(29));

        viewState.driverName = viewState.createText(new TripDetailsFunction(0));
        viewState.routeHeader = viewState.createText(new TripDetailsFunction(1));

        viewState.multiplierText = viewState.createText(new TripDetailsFunction(2));
        viewState.routeSteps = new StepListState(viewState, new ViewLookup(23));

        return viewState;
    }

    @Override
    public final void handleEffect(ViewEffect viewEffect) {
        TripDetailsEffect effect = (TripDetailsEffect) viewEffect;
        int ordinal = ((TripDetailsEffectType) effect.type).ordinal();
        TripDetailsViewState viewState;
        LabelState taxiLabelViewState;

        switch (ordinal) {
            case 0: {
                // Summary case. A null trip hides the fare label, the fare value and the details
                // button, and disables the button.
                Trip trip = (Trip) effect.payload;
                viewState = (TripDetailsViewState) state;
                if (trip == null) {
                    viewState.fareLabel.setVisible(false);
                    viewState.fareValue.setVisible(false);
                    ButtonState detailsButton = viewState.detailsButton;
                    detailsButton.setVisible(false);
                    detailsButton.setEnabled(false);
                } else {
                    TripSummary sStops = TripSummaries.summarize(trip);
                    ArrayList stops = trip.getPayments();
                    TripStatus status = trip.getStatus();
                    Money fare = trip.getEstimatedFare();
                    // The label text combines the trip summary, payments, status and estimated
                    // fare. It is shown only when the text is not blank.
                    String description = TripDescriptions.format(new TripOverview(sStops, stops, status, fare),
                            new TripDetailsFunction(3), formatters.strings(), formatters.money());
                    viewState.fareLabel.setText(description);
                    viewState.fareLabel.setVisible(TextUtils.isNotBlank(description));

                    String fareText = formatters.money().format(trip.getFare());
                    // A blank formatted fare hides the fare value and also hides and disables the
                    // details button, so the breakdown can only be opened when a fare exists.
                    final boolean isNotEmpty = TextUtils.isNotBlank(fareText);
                    taxiLabelViewState = viewState.fareValue;
                    taxiLabelViewState.setText(fareText);
                    taxiLabelViewState.setStyle(TextStatus.SUCCESS);
                    taxiLabelViewState.setVisible(isNotEmpty);
                    ButtonState detailsButton = viewState.detailsButton;
                    detailsButton.setVisible(isNotEmpty);
                    detailsButton.setEnabled(isNotEmpty);
                }
                return;
            }
            // Cases 1 to 3 write the same two fields from a Money payload. They differ only in
            // label text and style: normal, error and success.
            case 1: {
                viewState = (TripDetailsViewState) state;
                viewState.fareLabel.setText(getTranslations().fareLabel());
                viewState.fareValue.setText(formatters.money().format((Money) effect.payload));
                taxiLabelViewState = viewState.fareValue;
                taxiLabelViewState.setStyle(TextStatus.NORMAL);
                return;
            }
            case 2: {
                viewState = (TripDetailsViewState) state;
                viewState.fareLabel.setText(getTranslations().fareErrorLabel());
                viewState.fareValue.setText(formatters.money().format((Money) effect.payload));
                taxiLabelViewState = viewState.fareValue;
                taxiLabelViewState.setStyle(TextStatus.ERROR);
                return;
            }
            case 3: {
                viewState = (TripDetailsViewState) state;
                viewState.fareLabel.setText(getTranslations().fareSettledLabel());
                viewState.fareValue.setText(formatters.money().format((Money) effect.payload));
                taxiLabelViewState = viewState.fareValue;
                taxiLabelViewState.setStyle(TextStatus.SUCCESS);
                return;
            }
            case 4: {
                // Route case. It reads the payload's driver directly, so the trip must carry
                // driver info.
                Trip trip2 = (Trip) effect.payload;
                DriverInfo trackProgress = trip2.driver;
                String name = trackProgress.getName();
                String duration = trackProgress.getPhotoUrl();
                // The header and avatar show if either the name or the photo URL is non-blank, but
                // the name text shows only when the name is non-blank. For example, a blank name
                // with a photo shows the header and avatar but hides the name.
                final boolean isVisible = TextUtils.isNotBlank(name) || TextUtils.isNotBlank(duration);
                viewState = (TripDetailsViewState) state;
                viewState.driverHeader.setVisible(isVisible);
                ImageState durationViewState = viewState.driverAvatar;
                durationViewState.setVisible(isVisible);

                final boolean hasDistance = TextUtils.isNotBlank(name);
                TextState distanceViewState = viewState.driverName;
                distanceViewState.setVisible(hasDistance);
                durationViewState.setImage(ImageSources.fromUrl(duration));
                distanceViewState.setText(name);

                // Destination, path and trip are stored before the view callback at the end of
                // this case.
                drawerLocation = Locations.toLocation(trip2.getDetails().destination, trip2.getDetails().destinationName);
                routePath = RoutePoints.toPath(trip2.getRoutePoints());
                trip = trip2;
                Binder restStopEntries = this.resourceFormatter;
                ArrayList result = new ArrayList<>();
                // Builds one RouteStep per stop index. Index 0 is the pick-up, the last index is
                // the drop-off, and the rest are intermediate stops.
                int stopCount = trip2.getStopCount();
                int i = 0;
                StopType stopType;
                while (true) {
                    // Reset on every pass and left as DROP_OFF after the loop ends, so the extra
                    // step below also gets a drop-off marker.
                    stopType = StopType.DROP_OFF;
                    if (i >= stopCount) {
                        break;
                    }
                    // The index 0 check comes first, so with a single stop that stop is titled as
                    // a pick-up, not a drop-off.
                    String stepTitle = i == 0 ? ((StopLabels) restStopEntries.labels).pickupLabel()
                            : i == stopCount - 1 ? ((StopLabels) restStopEntries.labels).dropOffLabel()
                            : ((StopLabels) restStopEntries.labels).stopLabel();

                    String distance = restStopEntries.describeStop(trip2, i);
                    StopMarker iconAttribute;
                    if (i == 0) {
                        iconAttribute = new StopMarker(StopType.PICK_UP, null);
                    } else if (i == stopCount - 1) {
                        iconAttribute = new StopMarker(stopType, null);
                    } else {
                        // Intermediate stops are numbered only when there are more than three
                        // stops. With 4 stops, indexes 1 and 2 get "1" and "2". With 3 stops, the
                        // one middle stop has no number.
                        String nthText = stopCount > 3 ? String.valueOf(i) : null;
                        iconAttribute = new StopMarker(StopType.STOP, nthText);
                    }

                    // The last stop resolves the destination without its name, while middle stops
                    // use their own stop location. A null address leaves the badge null.
                    Address address = ((AddressResolver) restStopEntries.addressResolver)
                            .resolve(i == 0 ? trip2.getPickupLocation()
                                    : i == stopCount - 1 ? Locations.toLocation(trip2.getDetails().destination, null)
                                    : trip2.getStopLocation(i));
                    String banner = address != null ? address.getLabel() : null;
                    result.add(new RouteStep(stepTitle, distance, iconAttribute, banner));
                    i++;
                }

                // Trips with fewer than two stops still show the destination as drop-off
                Location balance = Locations.toLocation(trip2.getDetails().destination, trip2.getDetails().destinationName);
                // describeStop is called with stopCount, one past the last loop index. With 1 stop
                // the list becomes pick-up at 0 and drop-off at 1. With 0 stops it holds only the
                // drop-off.
                if (balance != null && trip2.getStopCount() < 2) {
                    String dropoffText = ((StopLabels) restStopEntries.labels).dropOffLabel();
                    String distance = restStopEntries.describeStop(trip2, stopCount);
                    StopMarker iconAttribute = new StopMarker(stopType, null);
                    Address balanceAddress = ((AddressResolver) restStopEntries.addressResolver).resolve(balance);
                    String banner = balanceAddress != null ? balanceAddress.getLabel() : null;
                    result.add(new RouteStep(dropoffText, distance, iconAttribute, banner));
                }

                viewState.routeSteps.setItems(result);
                // Items are set before the view callback, so consumer mode 0 runs with the new
                // route list in place.
                getView().ifPresent(new TripDetailsConsumer(this, 0));

                final double progressPercentage = trip2.getMultiplier();
                // The multiplier text shows only above 1.0; exactly 1.0 stays hidden. The text is
                // formatted either way.
                final boolean hasProgress = progressPercentage > 1.0;
                TextState progressView = viewState.multiplierText;
                progressView.setVisible(hasProgress);
                final String progress = formatters.numbers().formatMultiplier(progressPercentage);
                progressView.setText(progress);
                return;
            }
            // Replaces the details list with the payment rows alone. The breakdown case below
            // appends those same rows after its own.
            case 5:
                ((TripDetailsViewState) state).detailsList.setItems(
                        PaymentRows.create((Trip) effect.payload, formatters.strings(), getTranslations(), formatters.dates()));
                return;
            case 6: {
                // Breakdown case. Rows are appended in a fixed order, and each is skipped when its
                // source value is null. The order is base fare, distance, travel time, payment
                // method, estimate, surcharge, flag, extra charge, adjustment, multiplier, paid
                // payments, line items, then payment rows.
                final Trip stepTrip = (Trip) effect.payload;
                ListViewState detailsList = ((TripDetailsViewState) state).detailsList;
                AppStrings stringProvider = formatters.strings();
                Translations translations = getTranslations();
                MoneyFormatter balanceFormatter = formatters.money();
                MeasureFormatter timeFormatter = formatters.measures();
                UnitFormatter distanceFormatter = formatters.units(stepTrip.getDetails().unitSystem);
                NumberFormatter durationFormatter = formatters.numbers();
                DateFormatSet localDateFormatter = formatters.dates();
                Booking tripData = stepTrip.getDetails().booking;
                FareSummary tripTracking = stepTrip.getDetails().fareSummary;
                ArrayList stepList = new ArrayList<>();

                Money fare = stepTrip.getFare();
                Money baseFare;
                // The base fare takes the booking's base amount in the fare's currency, so it
                // needs both a fare and a booking.
                if (fare != null && tripData != null) {
                    baseFare = new Money(tripData.baseAmount, fare.currency);
                } else {
                    baseFare = null;
                }
                if (baseFare != null) {
                    String baseFareTitle = stringProvider.baseFareLabel();
                    String baseFareDisplay = balanceFormatter.format(baseFare);
                    stepList.add(new DetailRow(baseFareTitle, baseFareDisplay));
                }

                Long totalDistance;
                if (tripTracking != null) {
                    totalDistance = tripTracking.totalDistance;
                } else {
                    totalDistance = null;
                }
                if (totalDistance != null) {
                    String distanceTitle = stringProvider.totalDistanceLabel();
                    String distanceValue = timeFormatter.format(totalDistance);
                    stepList.add(new DetailRow(distanceTitle, distanceValue));
                }

                Long totalTravelTime;
                if (tripTracking != null) {
                    totalTravelTime = tripTracking.totalTravelTime;
                } else {
                    totalTravelTime = null;
                }
                if (totalTravelTime != null) {
                    String travelTimeTitle = stringProvider.totalTravelTimeLabel();
                    String travelTimeValue = distanceFormatter.format(totalTravelTime.longValue(), false);
                    stepList.add(new DetailRow(travelTimeTitle, travelTimeValue));
                }

                if (tripData != null) {
                    String paymentTitle = translations.paymentMethodLabel();
                    String tripNumberDisplay = TripSummaries.describePayment(tripData.paymentType, tripData.paymentProvider,
                            tripData.paymentAccount, stringProvider);
                    stepList.add(new DetailRow(paymentTitle, tripNumberDisplay));
                }

                if (tripTracking != null && tripTracking.estimate != null) {
                    String estimateTitle = stringProvider.estimateLabel();
                    String totalEstimateFareDisplay = balanceFormatter.format(tripTracking.estimate);
                    stepList.add(new DetailRow(estimateTitle, totalEstimateFareDisplay));
                }

                Money surchargeAmount;
                Money surcharge;
                // The surcharge row appears only for a positive amount; zero is omitted.
                if (tripTracking != null && (surchargeAmount = tripTracking.surcharge) != null && surchargeAmount.amount > 0L) {
                    surcharge = tripTracking.surcharge;
                } else {
                    surcharge = null;
                }
                if (surcharge != null) {
                    Destination location = stepTrip.getDetails().destination;
                    double durationLabel = location != null ? location.surchargeRate : 0.0;
                    String costDescription = balanceFormatter.format(surcharge);
                    String totalCost = stringProvider.surchargeLabel();
                    // The value reads as the destination's surcharge rate followed by the amount
                    // in parentheses. The rate is 0.0 when the trip has no destination.
                    String resourceId = Texts.concat(durationFormatter.formatDecimal(durationLabel), " (", costDescription, ")");
                    stepList.add(new DetailRow(totalCost, resourceId));
                }

                if (tripData != null && BookingRules.isFlagged(tripData)) {
                    String totalSurcharge = translations.flaggedLabel();
                    // A flagged booking adds a row with a title and an empty value.
                    stepList.add(new DetailRow(totalSurcharge, ""));
                }

                Money extraCharge;
                if (tripTracking != null) {
                    extraCharge = tripTracking.extraCharge;
                } else {
                    extraCharge = null;
                }
                if (extraCharge != null) {
                    String totalSurcharge = translations.extraChargeLabel();
                    String totalSurchargeDisplay = balanceFormatter.format(extraCharge);
                    stepList.add(new DetailRow(totalSurcharge, totalSurchargeDisplay));
                }

                Money totalAdditionalFee;
                if (tripTracking != null) {
                    totalAdditionalFee = tripTracking.adjustment;
                } else {
                    totalAdditionalFee = null;
                }
                if (totalAdditionalFee != null) {
                    String additionalFeeTitle = stringProvider.adjustmentLabel();
                    String additionalFeeDisplay = balanceFormatter.format(totalAdditionalFee);
                    stepList.add(new DetailRow(additionalFeeTitle, additionalFeeDisplay));
                }

                final double totalDistance2 = stepTrip.getMultiplier();
                // Matches the multiplier text rule above: only values above 1.0 add a row.
                final boolean distanceFeaturePresent = totalDistance2 > 1.0;
                if (distanceFeaturePresent) {
                    String distanceTitle = translations.multiplierLabel();
                    String distance2 = durationFormatter.formatMultiplier(totalDistance2);
                    stepList.add(new DetailRow(distanceTitle, distance2));
                }

                final List<Payment> stops = stepTrip.getPayments();
                Iterator<Payment> stopIterator = stops.iterator();
                while (stopIterator.hasNext()) {
                    Payment stop = stopIterator.next();
                    // Only PAID payments add a row, titled with the payment method's name and
                    // valued with its amount.
                    if (stop.status != PaymentStatus.PAID) {
                        continue;
                    }

                    String cashLabel = TextUtils.paymentTypeName(stop.method, stringProvider);
                    String paidFareAmount = balanceFormatter.format(stop.money);
                    stepList.add(new DetailRow(cashLabel, paidFareAmount));
                }

                FareSummary lineSummary = stepTrip.getDetails().fareSummary;
                List<FareLineItem> summaryLines = null;
                if (lineSummary != null) {
                    summaryLines = lineSummary.lineItems;
                }
                // A missing summary or line item list becomes empty, so the loop below simply adds
                // nothing.
                if (summaryLines == null) {
                    summaryLines = new ArrayList<>();
                }
                for (FareLineItem lineItem : summaryLines) {
                    LineItemType lineType = lineItem.type;

                    // The && binds tighter than ||. Transactional items are always skipped, and
                    // cancellation items are skipped unless a booking exists with the cancellation
                    // fee applying.
                    if (lineType == LineItemType.TRANSACTIONAL
                            || lineType == LineItemType.CANCELLATION && (tripData == null || !tripData.cancellationFeeApplies)) {
                        continue;
                    }

                    LineItemType itemType = lineItem.type;
                    String lineTitle;
                    // The title depends on the line item type's ordinal. Ordinals 0, 2, 3 and 4
                    // map to labels, and any other ordinal falls back to the constant's name.
                    switch (itemType.ordinal()) {
                        case 0:
                            lineTitle = stringProvider.creditLabel();
                            break;
                        case 2:
                            lineTitle = stringProvider.feeLabel();
                            break;
                        case 3:
                            lineTitle = stringProvider.chargeLabel();
                            break;
                        case 4:
                            lineTitle = stringProvider.formatAdjustment(stringProvider.chargeLabel());
                            break;
                        default:
                            lineTitle = itemType.name();
                            break;
                    }

                    Money amount = lineItem.amount;
                    String method = lineItem.note;
                    Percentage currency = lineItem.percentage;

                    double amountValue;
                    if (currency != null) {
                        amountValue = currency.value;
                    } else {
                        amountValue = 0.0;
                    }
                    StringBuilder detail = new StringBuilder();

                    boolean hasAmount = amount != null;
                    if (hasAmount) {
                        detail.append(balanceFormatter.format(amount));
                    }

                    // The amount comes first, then the note and the percentage in parentheses, but
                    // only when an amount exists. Without an amount they appear bare. The
                    // percentage value is divided by 100 before formatting, so 1500 formats as
                    // 15.0.
                    if ((method != null) || (amountValue != 0.0)) {
                        if (hasAmount) {
                            detail.append(" (");
                        }
                        if (method != null) {
                            detail.append(method);
                        }

                        if (amountValue != 0.0) {
                            // A space is added only if a note precedes the percentage, so a
                            // percentage with no note has no leading space.
                            if (method != null) {
                                detail.append(' ');
                            }
                            String amountFinal = durationFormatter.formatDecimal(amountValue / 100.0);
                            detail.append(amountFinal);
                        }

                        if (hasAmount) {
                            detail.append(')');
                        }
                    }

                    String detailFinal = detail.toString();
                    stepList.add(new DetailRow(lineTitle, detailFinal));
                }
                // Payment rows always come last, after every breakdown row.
                stepList.addAll(PaymentRows.create(stepTrip, stringProvider, translations, localDateFormatter));
                detailsList.setItems(stepList);
                return;
            }
            case 7:
                // The tracking case replaces the track points with the list payload, then notifies
                // the view through consumer mode 3.
                trackPoints = (List) effect.payload;
                getView().ifPresent(new TripDetailsConsumer(this, 3));
                return;
            default:
                return;
        }
    }
}
