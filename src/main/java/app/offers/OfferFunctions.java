/*
 * Packs many small Rx and list-binding callbacks into one class: the int kind given at
 * construction picks which branch each switching method runs, so one instance acts as a single
 * mapper, predicate or view binder. bind, apply(Object) and both test methods switch on kind, and
 * each numbers its kinds separately. The three-argument apply and accept ignore kind. The caller
 * must pass objects of the types its kind expects, because every branch casts its input directly
 * and a mismatch throws ClassCastException. OfferListSource, for example, uses kind 17 as a
 * predicate that keeps only trackers whose status is in the active set.
 */
package app.offers;

import account.AccountResult;

import app.wallet.topup.WalletTopUpPresenter;

import address.AddressData;
import address.AddressEvent;

import api.payment.AddressInfo;
import api.payment.Channel;
import api.payment.ContactInfo;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Money;
import api.payment.Route;

import app.contracts.StateContract;
import app.creditcards.view.VisibilityField;
import app.driver.ui.EditFormBinder;
import app.driver.ui.NameFormBinder;
import app.orderlist.OrderSectionHolder;
import app.driver.ui.PaymentFormBinder;
import app.driver.ui.PhoneFormBinder;
import app.map.route.RouteRunnable;
import app.orderlist.OrderSectionItem;
import app.driver.ui.SelectionBinder;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PlaceResult;
import app.protobuf.schema.ResponseBuilder;
import app.protobuf.schema.ResultFlag;
import app.screens.ActionRunner;
import app.screens.ActionTarget;
import app.timeline.ToggleBinder;
import app.ui.contract.ViewState;
import app.ui.events.TimeWindow;
import app.util.Balance;
import app.util.GeoUtils;

import android.view.View;

import binding.ItemEvent;
import binding.ListItemView;
import binding.Target;
import binding.TargetBinder;
import binding.ViewBinder;

import buttons.ButtonState;

import cards.CardInfo;

import channels.ChannelsLoad;

import contact.ContactData;
import contact.ContactEvent;

import details.DetailsEvent;

import device.LocationEvent;
import device.PermissionType;

import errors.ErrorClassifier;

import forms.FormBinder;

import app.driver.screen.FieldTarget;
import app.driver.screen.TitledKeyItem;

import modes.ModeRecord;

import offercards.OfferDetailEvent;
import offercards.OfferDetailTarget;
import offercards.OfferEvent;
import offercards.OfferTarget;

import offerviews.OfferBinder;
import offerviews.OfferDetailBinder;

import ordertracking.OfferTracker;
import ordertracking.OrderTracker;

import payments.ExpiryState;
import payments.GateEvent;
import payments.PaymentEvent;
import payments.PaymentStage;
import payments.PaymentStatus;
import payments.StatusHolder;

import placeholders.PlaceHolder;

import places.EmptyPlace;

import profile.ProfileData;
import profile.ProfileEvent;

import app.sendmoney.ContactSearchView;
import app.sendmoney.RecipientItem;

import recipientviews.ChangeBinder;

import pricing.RideStatusSets;

import route.StopMarker;

import routebuttons.RouteButtonState;

import profile.SettingsData;

import texts.TextEvent;
import texts.TextTarget;

import app.tripdetails.RouteFilterKey;
import app.tripdetails.RouteStep;
import app.tripdetails.TripDetailsCallbacks;
import app.tripdetails.TripDetailsContract;

import util.pair.Pair2;

import widgets.FieldBinder;
import widgets.FlocashPaymentSheet;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import j$.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

/** Shared Rx callback whose behaviour is selected by {@code kind}. */
public final class OfferFunctions implements BiPredicate, TargetBinder, Function3, ViewBinder, Function, Predicate {
    /**
     * Chooses the branch in every switching method. Numbering is per method, so the same value
     * does different work in bind, apply and test. A value with no case falls to that method's
     * default.
     */
    public final int kind;

    public OfferFunctions(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a TimeWindow from a flag and two optional hours, turning an empty Optional into null.
     * For example, (flag, Optional.of(8), Optional.empty()) gives TimeWindow(flag, 8, null).
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        ResultFlag value = (ResultFlag) obj;
        Optional<Integer> startHour = (Optional) obj2;
        Optional<Integer> endHour = (Optional) obj3;
        return new TimeWindow(value, startHour.orElse(null), endHour.orElse(null));
    }

    /**
     * Copies an offer event's title and subtitle into the offer binder's two text fields. The
     * target must be an OfferTarget that is also an OfferBinder, or the cast throws.
     */
    @Override
    public final void accept(ItemEvent obj, Target target) {
        OfferEvent item = (OfferEvent) obj;
        OfferBinder binder = (OfferBinder) ((OfferTarget) target);
        FlocashPaymentSheet fenvibexPaymentSheet = binder.titleField;
        String title = item.title;
        fenvibexPaymentSheet.setText(title);
        FlocashPaymentSheet fenvibexPaymentSheet2 = binder.subtitleField;
        fenvibexPaymentSheet2.setText(item.subtitle);
    }

    /**
     * Casts the list item view to the binder for this kind and copies the item's fields into its
     * widgets. Kinds 0, 4, 9, 10 and any value above 12 fall through to the offer-detail layout in
     * the default branch.
     */
    @Override
    public final void bind(Object obj, ListItemView listItemView) {
        switch (this.kind) {
            case 1:
                DetailsEvent provider = (DetailsEvent) obj;
                FormBinder binder = (FormBinder) ((StateContract) listItemView);
                FieldBinder fieldBinder = binder.modeField;
                ModeRecord value = provider.mode;
                fieldBinder.bind(value);
                FlocashPaymentSheet fenvibexPaymentSheet = binder.firstField;
                fenvibexPaymentSheet.setText(provider.first);
                FlocashPaymentSheet fenvibexPaymentSheet2 = binder.secondField;
                fenvibexPaymentSheet2.setText(provider.second);
                return;
            case 2:
                RecipientItem provider2 = (RecipientItem) obj;
                ChangeBinder changeBinder = (ChangeBinder) ((ContactSearchView) listItemView);
                FlocashPaymentSheet fenvibexPaymentSheet3 = changeBinder.nameField;
                String str = provider2.recipient.title;
                fenvibexPaymentSheet3.setText(str);
                FlocashPaymentSheet fenvibexPaymentSheet4 = changeBinder.phoneField;
                String str2 = provider2.recipient.message;
                fenvibexPaymentSheet4.setText(str2);
                return;
            case 3:
                TextEvent event = (TextEvent) obj;
                FlocashPaymentSheet fenvibexPaymentSheet5 = ((NameFormBinder) ((TextTarget) listItemView)).textField;
                String str3 = event.text;
                fenvibexPaymentSheet5.setText(str3);
                return;
            case 5:
                TitledKeyItem item = (TitledKeyItem) obj;
                EditFormBinder editFormBinder = (EditFormBinder) ((FieldTarget) listItemView);
                FlocashPaymentSheet titleField2 = editFormBinder.titleField;
                String title2 = item.title;
                titleField2.setText(title2);
                FlocashPaymentSheet valueField = editFormBinder.valueField;
                String str4 = item.key;
                valueField.setText(str4);
                return;
            case 6:
                RouteFilterKey item2 = (RouteFilterKey) obj;
                PhoneFormBinder binder2 = (PhoneFormBinder) ((TripDetailsContract) listItemView);
                FlocashPaymentSheet fenvibexPaymentSheet6 = binder2.nameField;
                String text = item2.name;
                fenvibexPaymentSheet6.setText(text);
                ToggleBinder view4 = binder2.toggle;
                view4.setText(item2.tag);
                // A compact filter key shows its toggle in the ERROR state; any other key shows
                // NORMAL.
                view4.setState(item2.compact ? ViewState.ERROR : ViewState.NORMAL);
                return;
            case 7:
                RouteStep item3 = (RouteStep) obj;
                PaymentFormBinder paymentFormBinder = (PaymentFormBinder) ((TripDetailsCallbacks) listItemView);
                FlocashPaymentSheet fenvibexPaymentSheet7 = paymentFormBinder.titleField;
                String str5 = item3.title;
                fenvibexPaymentSheet7.setText(str5);
                FlocashPaymentSheet fenvibexPaymentSheet8 = paymentFormBinder.descriptionField;
                String str6 = item3.description;
                fenvibexPaymentSheet8.setText(str6);
                StopMarker stop = item3.stop;
                // The stop marker goes into stopField as a value, not as text.
                paymentFormBinder.stopField.setValue(stop);
                FlocashPaymentSheet fenvibexPaymentSheet9 = paymentFormBinder.badgeField;
                String str7 = item3.badge;
                fenvibexPaymentSheet9.setText(str7);
                return;
            case 8:
                OrderSectionItem provider4 = (OrderSectionItem) obj;
                SelectionBinder selectionBinder = (SelectionBinder) listItemView;
                FlocashPaymentSheet view5 = selectionBinder.titleField;
                String title3 = provider4.title;
                view5.setText(title3);
                FlocashPaymentSheet view6 = selectionBinder.subtitleField;
                view6.setText(provider4.subtitle);
                View view7 = selectionBinder.itemView;
                boolean isSelected3 = provider4.highlighted;
                // The row's selected state follows the item's highlighted flag. Only highlighted
                // rows post a RouteRunnable, which runs later from the view's UI queue rather than
                // during this bind.
                view7.setSelected(isSelected3);
                if (isSelected3) {
                    view7.post(new RouteRunnable(selectionBinder, 16));
                }
                return;
            // The item binds itself here: the ActionRunner runs against the view, which it
            // receives as an ActionTarget.
            case 11:
                ((ActionRunner) obj).run((ActionTarget) listItemView);
                return;
            case 12:
                ((ActionRunner) obj).run((ActionTarget) listItemView);
                return;
            default:
                OfferDetailEvent provider5 = (OfferDetailEvent) obj;
                OfferDetailBinder binder3 = (OfferDetailBinder) ((OfferDetailTarget) listItemView);
                FlocashPaymentSheet fenvibexPaymentSheet14 = binder3.titleField;
                String title6 = provider5.title;
                fenvibexPaymentSheet14.setText(title6);
                FlocashPaymentSheet fenvibexPaymentSheet15 = binder3.subtitleField;
                fenvibexPaymentSheet15.setText(provider5.subtitle);
                VisibilityField visibilityField = binder3.priceField;
                visibilityField.setText(provider5.price);
                VisibilityField visibilityField2 = binder3.etaField;
                visibilityField2.setText(provider5.eta);
                // Price and ETA take the same state, so the two fields always show the same view
                // state.
                ViewState state = provider5.state;
                visibilityField.setState(state);
                visibilityField2.setState(state);
                FlocashPaymentSheet fenvibexPaymentSheet16 = binder3.hintField;
                String hint = provider5.hint;
                fenvibexPaymentSheet16.setText(hint);
                // Only a null hint hides the hint field; any non-null text keeps it visible.
                fenvibexPaymentSheet16.setVisible(hint != null);
                return;
        }
    }

    /**
     * Maps one value per kind. Kinds 0–3 unwrap a PaymentEvent's value, 5–8 wrap a nullable value
     * in an Optional, and 9–11 yield a Maybe that completes empty when the result is null. Kind 4
     * and any value above 28 reach the default, which casts the input to String and wraps it with
     * Optional.of.
     */
    @Override
    public final Object apply(Object obj) {
        // EMPTY is the shared fallback for kinds 17 and 18, so those kinds never return a null
        // place.
        EmptyPlace empty = EmptyPlace.EMPTY;
        // Stays null unless kind 19 finds a routes list. That null check later decides between the
        // built list and the empty list.
        ArrayList arrayList = null;
        switch (this.kind) {
            case 0:
                return ((PaymentEvent) obj).value;
            case 1:
                PaymentEvent paymentEvent = (PaymentEvent) obj;
                return paymentEvent.value;
            case 2:
                PaymentEvent paymentEvent2 = (PaymentEvent) obj;
                return paymentEvent2.value;
            case 3:
                PaymentEvent paymentEvent3 = (PaymentEvent) obj;
                return paymentEvent3.value;
            case 5:
                // RxJava streams cannot carry null, so a missing value travels as an empty
                // Optional instead.
                return Optional.ofNullable(((WalletTopUpPresenter) obj).topUpSuccess);
            case 6:
                return Optional.ofNullable(((ProfileData) obj).value);
            case 7:
                return Optional.ofNullable(((ContactData) obj).value);
            case 8:
                return Optional.ofNullable(((AddressData) obj).value);
            case 9:
                // Maybe.fromOptional completes without an item when the result is null, instead of
                // emitting one.
                return Maybe.fromOptional(Optional.ofNullable(((ProfileEvent) obj).result));
            case 10:
                return Maybe.fromOptional(Optional.ofNullable(((AddressEvent) obj).result));
            case 11:
                return Maybe.fromOptional(Optional.ofNullable(((ContactEvent) obj).result));
            case 12:
                return ((SettingsData) obj).value;
            case 13:
                return ((AccountResult) obj).result;
            case 14:
                Throwable geocodingError = (Throwable) obj;
                // Wraps a geocoding failure in an Exception that keeps the original as its cause,
                // and returns it as an erroring Maybe so the stream that flat-maps it fails.
                return Maybe.error(new Exception("Error on geocoding on android platform.", geocodingError));
            case 15:
                // Optional.of throws NullPointerException on a null input, so kind 15 expects
                // non-null values.
                return Optional.of(obj);
            case 16:
                return Optional.of((AddressInfo) obj);
            case 17:
                GeoPlace geoPlace = ((PlaceResult) obj).place;
                // A place result without a place maps to the shared EMPTY rather than to null.
                return geoPlace != null ? new EmptyPlace(geoPlace) : empty;
            case 18:
                EmptyPlace heldPlace = ((PlaceHolder) obj).place;
                return heldPlace != null ? heldPlace : empty;
            case 19:
                // Turns an optional order summary into one ContactInfo per route. For example,
                // routes [A, null] give [ContactInfo(A's point, A's address name), null], because
                // a null route keeps its null slot and positions still line up. An empty Optional,
                // a null summary or a null routes list returns Collections.emptyList().
                Optional summaryData = (Optional) obj;
                List list = Collections.emptyList();
                if (summaryData.isPresent()) {
                    OrderSummary summary = (OrderSummary) summaryData.get();
                    if (summary != null) {
                        ArrayList routes = summary.routes;
                        if (routes != null) {
                            arrayList = new ArrayList(routes.size());
                            for (Route route : (ArrayList<Route>) routes) {
                                ContactInfo contactInfo;
                                if (route == null) {
                                    contactInfo = null;
                                } else {
                                    Location location = route.location;
                                    AddressInfo address = route.address;
                                    // A route with no address still gets its point, with a null
                                    // name.
                                    String name = address != null ? address.name : null;
                                    GeoPoint point = GeoUtils.toLatLng(location);
                                    contactInfo = new ContactInfo();
                                    contactInfo.point = point;
                                    contactInfo.name = name;
                                }
                                arrayList.add(contactInfo);
                            }
                        }
                    }
                    if (arrayList != null) {
                        list = arrayList;
                    }
                }
                return list;
            case 20:
                Optional createData = (Optional) obj;
                // An empty Optional maps to 0L instead of a create date.
                return createData.isPresent() ? ((OrderSummary) createData.get()).createDate : 0L;
            case 21:
                AddressInfo loadedAddress = (AddressInfo) obj;
                // Kind 21 turns each loaded address into the same ChannelsLoad.INSTANCE value.
                return ChannelsLoad.INSTANCE;
            case 22:
                return Optional.of((AddressInfo) obj);
            case 23:
                Throwable lookupError = (Throwable) obj;
                // Kind 23 maps any error to an empty Optional, so a failed lookup reads as no
                // address.
                return Optional.empty();
            case 24:
                Optional<Money> value4 = (Optional) obj;
                // Builds a request with the DEFAULT channel and exactly one amount. An empty
                // Optional puts a single null element in the list; it does not produce an empty
                // list.
                ResponseBuilder payload2 = new ResponseBuilder();
                payload2.channel = Channel.DEFAULT;
                payload2.amounts = Collections.singletonList(value4.orElse(null));
                return payload2;
            case 25:
                List items = ((ItemsResult) obj).items;
                // A null items list completes empty, while any list, even an empty one, is
                // emitted.
                return items != null ? Maybe.just(items) : MaybeEmpty.INSTANCE;
            case 26:
                // Kinds 26 and 27 take the pair's second element, cast to the type each kind
                // expects.
                return (DriverState) ((Pair2) obj).second;
            case 27:
                return (Location) ((Pair2) obj).second;
            case 28:
                OfferTracker offer = (OfferTracker) obj;
                // Kind 28 maps any offer tracker to a Completable that is already complete.
                return CompletableEmpty.INSTANCE;
            default:
                return Optional.of((String) obj);
        }
    }

    /**
     * Compares two values per kind. Kind 0 compares two booleans, kind 4 compares location and
     * place pairs, and every other kind compares order section items by order type alone.
     */
    @Override
    public final boolean test(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Boolean first = (Boolean) obj;
                Boolean second = (Boolean) obj2;
                // True only when both flags are false. For example, (false, false) gives true, and
                // (true, false) gives false.
                return !first.booleanValue() && !second.booleanValue();
            case 4:
                Balance pair = (Balance) obj;
                Balance otherPair = (Balance) obj2;
                // Pairs of the driver's location and the drop-off place are treated as equal only
                // when locations, points and names all match. Objects.equals treats two null names
                // as equal.
                if (GeoUtils.pointsEqual((Location) pair.first, (Location) otherPair.first, false)) {
                    GeoPlace contact = (GeoPlace) pair.second;
                    GeoPlace otherContact = (GeoPlace) otherPair.second;
                    if (GeoUtils.latLngsEqual(contact.point, otherContact.point) && Objects.equals(contact.name, otherContact.name)) {
                        return true;
                    }
                }
                return false;
            default:
                OrderSectionItem item = (OrderSectionItem) obj;
                OrderSectionItem otherItem = (OrderSectionItem) obj2;
                // Titles and highlighting are ignored here, so two sections with the same order
                // type count as equal.
                return item.orderType == otherItem.orderType;
        }
    }

    /**
     * Tests one value per kind: payment status, card, button, location, permission, error or order
     * status. The constants are read before the switch, so every branch that needs them shares the
     * same values.
     */
    @Override
    public final boolean test(Object obj) {
        PaymentStatus processing = PaymentStatus.PROCESSING;
        PaymentStatus processing3ds = PaymentStatus.PROCESSING_3DS;
        OrderStatus transferring = OrderStatus.TRANSFERRING;
        switch (this.kind) {
            case 0:
                PaymentStatus status = ((StatusHolder) obj).status;
                // Passes once a payment has left both processing states. For example, PROCESSING
                // gives false, while COMPLETED or even a null status gives true.
                return status != processing3ds && status != processing;
            case 1:
                PaymentStatus status1 = ((StatusHolder) obj).status;
                return status1 != processing3ds && status1 != processing;
            case 2:
                return ((GateEvent) obj).stage == PaymentStage.PAY_GATE;
            case 3:
                return ((CardInfo) obj).card.expiry != ExpiryState.EXPIRED;
            case 4:
                return !((CardInfo) obj).card.hidden;
            case 5:
                // Kinds 5, 6, 16, 18 and 27 unbox the Boolean directly, so a null input throws
                // NullPointerException.
                return (Boolean) obj;
            case 6:
                return (Boolean) obj;
            case 7:
                ButtonState buttonState = (ButtonState) obj;
                // A button counts as ready only when it is neither loading nor blocked. For
                // example, loading=false with blocked=true gives false.
                return !buttonState.loading && !buttonState.blocked;
            case 8:
                return ((ButtonState) obj).loading;
            case 9:
                RouteButtonState routeButtonState = (RouteButtonState) obj;
                return !routeButtonState.loading && !routeButtonState.blocked;
            case 10:
                return ((RouteButtonState) obj).loading;
            case 11:
                return ((Optional) obj).isPresent();
            case 12:
                Throwable timeoutError = (Throwable) obj;
                // instanceof also accepts TimeoutException subclasses and returns false for null.
                return timeoutError instanceof TimeoutException;
            case 13:
                return (PermissionType) obj == PermissionType.LOCATION;
            case 14:
                return ErrorClassifier.matches((Throwable) obj);
            case 15:
                return ErrorClassifier.matches((Throwable) obj);
            case 16:
                return (Boolean) obj;
            case 17:
                OrderStatus trackedStatus = ((OrderTracker) obj).getStatus();
                // Kind 17 is the filter OfferListSource.firstOffer uses to keep only trackers
                // whose status is in the active set.
                return RideStatusSets.ACTIVE.contains(trackedStatus);
            case 18:
                return (Boolean) obj;
            case 19:
                return ((Location) obj).active;
            case 20:
                return (LocationEvent) obj == LocationEvent.LOCATION_PROVIDERS;
            case 21:
                return (LocationEvent) obj == LocationEvent.NETWORK_CONNECTION_CHANGED;
            case 22:
                return ((OrderTracker) obj).getStatus() == transferring;
            case 23:
                return !((Location) obj).active;
            case 24:
                OrderTracker tracker = (OrderTracker) obj;
                // Returns false only when the status is in neither PENDING nor IN_PROGRESS.
                // Membership in either set returns true.
                if (!RideStatusSets.PENDING.contains(tracker.getStatus())) {
                    if (!RideStatusSets.IN_PROGRESS.contains(tracker.getStatus())) {
                        return false;
                    }
                }
                return true;
            case 25:
                Balance geoPair = (Balance) obj;
                // Both parts of the pair must be present. For example, a known location with no
                // place gives false.
                return geoPair.first != null && geoPair.second != null;
            case 26:
                return ((OfferTracker) obj).isArriveTimeKnown();
            case 27:
                return (Boolean) obj;
            case 28:
                OrderTracker arrivedTracker = (OrderTracker) obj;
                // Accepts either ARRIVED or TRANSFERRING.
                return arrivedTracker.getStatus() == OrderStatus.ARRIVED || arrivedTracker.getStatus() == transferring;
            default:
                // Kind 29 and above run the same TRANSFERRING test as kind 22.
                return ((OrderTracker) obj).getStatus() == transferring;
        }
    }
}
