/*
 * Answers every text method of both implemented interfaces from one string resource, read through
 * the Resources given at construction so each result follows that object's locale. Most methods go
 * through text, which picks the plain or the formatting getString by whether arguments were
 * passed. The two methods that take a language build a separate Resources through textIn, and the
 * two plural formatters find their resource by a name composed at run time through plural.
 * localeTag and regionTag read the first locale of the configuration, and since only the Resources
 * reference is kept, every call reads the resources afresh.
 */
package app.strings;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.lanviren.taxi.R;

import java.util.Locale;

/**
 * The texts of the app's string resources (res/values/strings.xml and its translations), in the
 * resources' locale; AppRoot registers it in app.checks.Checks.
 */
public final class AndroidResourceStrings implements ResourceStrings, runtime.ResourceProvider {
    /**
     * The only state; its configuration decides the locale seen by text, plural and locale, while
     * textIn reads it but never changes it.
     */
    public final Resources resources;

    /**
     * The reference is stored as given, and every method reads through it at call time rather than
     * caching any text.
     */
    public AndroidResourceStrings(Resources resources) {
        this.resources = resources;
    }

    /**
     * Without arguments the plain getString is used, so the resource is returned verbatim even if
     * it holds a percent sign; with arguments it is treated as a format string, e.g. a text "Fee:
     * %1$s" with "5" gives "Fee: 5", and the caller's argument count must match the placeholders
     * or formatting fails.
     */
    private String text(int id, Object... args) {
        return args.length == 0 ? resources.getString(id) : resources.getString(id, args);
    }

    /** The text in language, e.g. "ar", rather than in the resources' locale. */
    private String textIn(String language, int id) {
        // The copy keeps every other setting of the current configuration and changes only the
        // locale, so the shared Resources keeps its own language.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(new Locale(language));
        // A separate Resources over the same assets and display metrics resolves the id for the
        // requested language, e.g. "ar", using Android's usual fallback to default strings when
        // that language has no translation.
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), config).getString(id);
    }

    /** The text named prefix_category (zero, one, two, few, many, other), or other's, filled with number. */
    private String plural(String prefix, int other, String number, String category) {
        // getIdentifier looks the name up at run time in the package that owns other and returns 0
        // when no resource has that name, e.g. category "few" when no points_few text exists.
        int id = resources.getIdentifier(prefix + "_" + category, "string", resources.getResourcePackageName(other));
        // A zero id falls back to other, so any category without its own text, even an unexpected
        // one, still yields the other text; number always fills the first placeholder, e.g. "3"
        // with category "few".
        return resources.getString(id != 0 ? id : other, number);
    }

    private Locale locale() {
        // Index 0 of the configured locale list is the primary locale, the same one that text
        // resolves resources against.
        return resources.getConfiguration().getLocales().get(0);
    }

    @Override
    public String acceptText() {
        // Like every method here that passes no arguments, this text is not run through a
        // formatter, so its resource may contain a bare percent sign.
        return text(R.string.accept_text);
    }

    @Override
    public String acceptedText() {
        return text(R.string.accepted_text);
    }

    @Override
    public String accountConfigurationTitle() {
        return text(R.string.account_configuration_title);
    }

    @Override
    public String addCreditMessage() {
        return text(R.string.add_credit_message);
    }

    @Override
    public String addCreditTitle() {
        return text(R.string.add_credit_title);
    }

    @Override
    public String addPhoto() {
        return text(R.string.add_photo);
    }

    @Override
    public String additionalOperationTitle() {
        return text(R.string.additional_operation_title);
    }

    @Override
    public String alternativeCallTitle() {
        return text(R.string.alternative_call_title);
    }

    @Override
    public String alternativeRegistrationTitle() {
        return text(R.string.alternative_registration_title);
    }

    @Override
    public String amountLabel() {
        return text(R.string.amount_label);
    }

    @Override
    public String arrivedTitle() {
        return text(R.string.arrived_title);
    }

    @Override
    public String attentionAction() {
        return text(R.string.attention_action);
    }

    @Override
    public String attentionMessage() {
        return text(R.string.attention_message);
    }

    @Override
    public String attentionNote() {
        return text(R.string.attention_note);
    }

    @Override
    public String attentionTitle() {
        return text(R.string.attention_title);
    }

    @Override
    public String callPassengerTitle() {
        return text(R.string.call_passenger_title);
    }

    @Override
    public String callTitle() {
        return text(R.string.call_title);
    }

    @Override
    public String cameraPermissionMessage() {
        return text(R.string.camera_permission_message);
    }

    @Override
    public String cancel() {
        return text(R.string.cancel);
    }

    @Override
    public String cancelDialogMessage() {
        return text(R.string.cancel_dialog_message);
    }

    @Override
    public String cancelReasonTitle(orders.CancellationReason reason) {
        // Three reasons have their own text and every other constant of the enum falls to the
        // default cancel_reason_other; a null reason throws NullPointerException as soon as the
        // switch reads it.
        switch (reason) {
            case NO_PASSENGER:
                return text(R.string.cancel_reason_no_passenger);
            case PASSENGER_DECIDED_NOT_TO_GO:
                return text(R.string.cancel_reason_passenger_decided_not_to_go);
            case DRIVER_CANNOT_GO:
                return text(R.string.cancel_reason_driver_cannot_go);
            default:
                return text(R.string.cancel_reason_other);
        }
    }

    @Override
    public String cancelDialogTitle() {
        return text(R.string.cancel_dialog_title);
    }

    @Override
    public String cancelText() {
        return text(R.string.cancel_text);
    }

    @Override
    public String cancelTitle() {
        return text(R.string.cancel_title);
    }

    @Override
    public String cancelledByDispatcherMessage() {
        return text(R.string.cancelled_by_dispatcher_message);
    }

    @Override
    public String cancelledDecidedNotToGoMessage() {
        return text(R.string.cancelled_decided_not_to_go_message);
    }

    @Override
    public String cancelledNoTaxiMessage() {
        return text(R.string.cancelled_no_taxi_message);
    }

    @Override
    public String cancelledWithFeeMessage(String fee) {
        // fee goes into the text's placeholder exactly as the caller formatted it; no currency or
        // number formatting happens here.
        return text(R.string.cancelled_with_fee_message, fee);
    }

    @Override
    public String cancelledWithPenaltyMessage(String penalty) {
        // penalty is inserted as given, like fee in cancelledWithFeeMessage.
        return text(R.string.cancelled_with_penalty_message, penalty);
    }

    @Override
    public String cardStatusText(String card) {
        // card fills the status text's single placeholder unchanged.
        return text(R.string.card_status_text, card);
    }

    @Override
    public String cashText() {
        return text(R.string.cash_text);
    }

    @Override
    public String changePhoneTitle() {
        return text(R.string.change_phone_title);
    }

    @Override
    public String changePhoto() {
        return text(R.string.change_photo);
    }

    @Override
    public String channelsHint() {
        return text(R.string.channels_hint);
    }

    @Override
    public String channelsTitle() {
        return text(R.string.channels_title);
    }

    @Override
    public String chooseFromGallery() {
        return text(R.string.choose_from_gallery);
    }

    @Override
    public String closeTitle() {
        return text(R.string.close_title);
    }

    @Override
    public String colorError() {
        return text(R.string.color_error);
    }

    @Override
    public String confirm() {
        return text(R.string.confirm);
    }

    @Override
    public String confirmButtonText() {
        return text(R.string.confirm_button_text);
    }

    @Override
    public String confirmMessage() {
        return text(R.string.confirm_message);
    }

    @Override
    public String confirmText() {
        return text(R.string.confirm_text);
    }

    @Override
    public String confirmTitle() {
        return text(R.string.confirm_title);
    }

    @Override
    public String contactErrorMessage() {
        return text(R.string.contact_error_message);
    }

    @Override
    public String contactTitle() {
        return text(R.string.contact_title);
    }

    @Override
    public String couponStatusText() {
        return text(R.string.coupon_status_text);
    }

    @Override
    public String creditTitle() {
        return text(R.string.credit_title);
    }

    @Override
    public String daySuffix() {
        return text(R.string.day_suffix);
    }

    @Override
    public String declineTitle() {
        return text(R.string.decline_title);
    }

    @Override
    public String deleteImage() {
        return text(R.string.delete_image);
    }

    @Override
    public String demoAmount() {
        return text(R.string.demo_amount);
    }

    @Override
    public String demoCurrency() {
        return text(R.string.demo_currency);
    }

    @Override
    public String detailsText() {
        return text(R.string.details_text);
    }

    @Override
    public String deviceChangeTitle() {
        return text(R.string.device_change_title);
    }

    @Override
    public String eighthShareSettingLabel() {
        return text(R.string.eighth_share_setting_label);
    }

    @Override
    public String enterpriseAccessTitle() {
        return text(R.string.enterprise_access_title);
    }

    @Override
    public String errorTitle() {
        return text(R.string.error_title);
    }

    @Override
    public String extraFeeText() {
        return text(R.string.extra_fee_text);
    }

    @Override
    public String favoriteText() {
        return text(R.string.favorite_text);
    }

    @Override
    public String feeWarningMessage(String fee) {
        // fee fills the warning's placeholder; the text is looked up fresh on each call.
        return text(R.string.fee_warning_message, fee);
    }

    @Override
    public String fifthShareSettingLabel() {
        return text(R.string.fifth_share_setting_label);
    }

    @Override
    public String finishTitle() {
        return text(R.string.finish_title);
    }

    @Override
    public String firstShareSettingLabel() {
        return text(R.string.first_share_setting_label);
    }

    @Override
    public String foreignTransactionTitle() {
        return text(R.string.foreign_transaction_title);
    }

    @Override
    public String formatComment(String name, String account, String recipient, String message) {
        // The four values are passed as format arguments in this order; a resource that numbers
        // its placeholders, such as %1$s through %4$s, may place them in a different order per
        // language without changing this call.
        return text(R.string.format_comment, name, account, recipient, message);
    }

    @Override
    public String formatPlural(String number, String pluralCategory) {
        // Looks up points_ plus the category, e.g. number "2" with category "two" reads points_two
        // if it exists and otherwise points_other, filled with "2".
        return plural("points", R.string.points_other, number, pluralCategory);
    }

    @Override
    public String formatRange(String number, String pluralCategory) {
        // Same lookup as formatPlural over the stops_ texts, falling back to stops_other; only one
        // number is filled into the text.
        return plural("stops", R.string.stops_other, number, pluralCategory);
    }

    @Override
    public String formatStreet(String street) {
        return text(R.string.format_street, street);
    }

    @Override
    public String fourthShareSettingLabel() {
        return text(R.string.fourth_share_setting_label);
    }

    @Override
    public String futureOrderTitle(String language) {
        // Returned in the given language instead of the resources' locale, so this one title can
        // differ in language from texts on the same screen.
        return textIn(language, R.string.future_order_title);
    }

    @Override
    public String galleryPermissionMessage() {
        return text(R.string.gallery_permission_message);
    }

    @Override
    public String getAddressFormat() {
        return text(R.string.address_format);
    }

    @Override
    public String getCallMessage() {
        // The ServiceState texts read resources under other names: this and getCallTitle read the
        // linked_call texts, so renaming them means editing these mappings.
        return text(R.string.linked_call_message);
    }

    @Override
    public String getCallTitle() {
        return text(R.string.linked_call_title);
    }

    @Override
    public String getChargedMessage(String fee) {
        return text(R.string.charged_message, fee);
    }

    @Override
    public String getDialogType() {
        // Returns the linked-order-disposed title text, not a type value.
        return text(R.string.linked_order_disposed_title);
    }

    @Override
    public String getDisposedReasonA() {
        return text(R.string.disposed_reason_a);
    }

    @Override
    public String getDisposedReasonB() {
        return text(R.string.disposed_reason_b);
    }

    @Override
    public String getMessageInvalidText() {
        return text(R.string.message_invalid_text);
    }

    @Override
    public String getMessageRequiredText() {
        return text(R.string.message_required_text);
    }

    @Override
    public String getPassengerChargeType() {
        // Reads the passenger_charged_title text; the value is a title string for display.
        return text(R.string.passenger_charged_title);
    }

    @Override
    public String getStatusUpdateFailedMessage() {
        // Distinct from orderStatusUpdateFailedMessage, which reads a separate resource.
        return text(R.string.status_update_failed_message);
    }

    @Override
    public String googleTitle() {
        return text(R.string.google_title);
    }

    @Override
    public String headerButtonTitle() {
        return text(R.string.header_button_title);
    }

    @Override
    public String hourSuffix() {
        return text(R.string.hour_suffix);
    }

    @Override
    public String instructionTitle() {
        return text(R.string.instruction_title);
    }

    @Override
    public String jobDisposedMessage() {
        return text(R.string.job_disposed_message);
    }

    @Override
    public String jobDisposedTitle() {
        return text(R.string.job_disposed_title);
    }

    @Override
    public String jobTakenMessage() {
        return text(R.string.job_taken_message);
    }

    @Override
    public String jobTakenTitle() {
        return text(R.string.job_taken_title);
    }

    @Override
    public String kilometersUnit() {
        return text(R.string.kilometers_unit);
    }

    @Override
    public String labels() {
        return text(R.string.labels);
    }

    @Override
    public String limitsIncreaseTitle() {
        return text(R.string.limits_increase_title);
    }

    @Override
    public String linkedOrderCancelledTitle() {
        return text(R.string.linked_order_cancelled_title);
    }

    @Override
    public String linkedOrderTitle() {
        return text(R.string.linked_order_title);
    }

    @Override
    public String localeTag() {
        // Gives the BCP 47 tag of the primary locale, e.g. "en-US", or only the language such as
        // "en" when the locale names no country.
        return locale().toLanguageTag();
    }

    @Override
    public String locationInfoButton() {
        return text(R.string.location_info_button);
    }

    @Override
    public String locationInfoDetails() {
        return text(R.string.location_info_details);
    }

    @Override
    public String locationInfoMessage() {
        return text(R.string.location_info_message);
    }

    @Override
    public String locationInfoTitle() {
        return text(R.string.location_info_title);
    }

    @Override
    public String locationPolicyMessage(String language) {
        // Like futureOrderTitle, read through textIn in the given language, so each call builds
        // its own Resources.
        return textIn(language, R.string.location_policy_message);
    }

    @Override
    public String locationPolicyTitle() {
        return text(R.string.location_policy_title);
    }

    @Override
    public String messageText() {
        return text(R.string.message_text);
    }

    @Override
    public String messageTitle() {
        return text(R.string.message_title);
    }

    @Override
    public String metersUnit() {
        return text(R.string.meters_unit);
    }

    @Override
    public String methodLabel() {
        return text(R.string.method_label);
    }

    @Override
    public String methodStatusText(String method) {
        // method fills the text's placeholder as given.
        return text(R.string.method_status_text, method);
    }

    @Override
    public String milesUnit() {
        return text(R.string.miles_unit);
    }

    @Override
    public String minuteSuffix() {
        return text(R.string.minute_suffix);
    }

    @Override
    public String minutesUnit() {
        return text(R.string.minutes_unit);
    }

    @Override
    public String modelError() {
        return text(R.string.model_error);
    }

    @Override
    public String nameLabel() {
        return text(R.string.name_label);
    }

    @Override
    public String offerTitle() {
        return text(R.string.offer_title);
    }

    @Override
    public String ok() {
        return text(R.string.ok);
    }

    @Override
    public String okLabel() {
        return text(R.string.ok_label);
    }

    @Override
    public String onTheWayTitle() {
        return text(R.string.on_the_way_title);
    }

    @Override
    public String openSettings() {
        return text(R.string.open_settings);
    }

    @Override
    public String orderStatusUpdateFailedMessage() {
        return text(R.string.order_status_update_failed_message);
    }

    @Override
    public String orderTitle() {
        return text(R.string.order_title);
    }

    @Override
    public String otherNavigatorTitle() {
        return text(R.string.other_navigator_title);
    }

    @Override
    public String passengerCountError() {
        return text(R.string.passenger_count_error);
    }

    @Override
    public String passengerRangeError(String min, String max) {
        // min and max fill the first and second placeholders in that order, as already-formatted
        // strings.
        return text(R.string.passenger_range_error, min, max);
    }

    @Override
    public String passengerTitle(String name) {
        // name is inserted unchanged into the passenger title.
        return text(R.string.passenger_title, name);
    }

    @Override
    public String paymentDisputeTitle() {
        return text(R.string.payment_dispute_title);
    }

    @Override
    public String paymentTitle() {
        return text(R.string.payment_title);
    }

    @Override
    public String permissionTitle() {
        return text(R.string.permission_title);
    }

    @Override
    public String personalInfoResetTitle() {
        return text(R.string.personal_info_reset_title);
    }

    @Override
    public String phoneTitle() {
        return text(R.string.phone_title);
    }

    @Override
    public String pickupText() {
        return text(R.string.pickup_text);
    }

    @Override
    public String plateError() {
        return text(R.string.plate_error);
    }

    @Override
    public String preorderTitle(String zoneId) {
        // zoneId is inserted into the title as the caller passes it; no lookup of the zone happens
        // here.
        return text(R.string.preorder_title, zoneId);
    }

    @Override
    public String preordersTitle() {
        return text(R.string.preorders_title);
    }

    @Override
    public String preordersHint() {
        return text(R.string.preorders_hint);
    }

    @Override
    public String preordersEmpty() {
        return text(R.string.preorders_empty);
    }

    @Override
    public String primaryButtonText() {
        return text(R.string.primary_button_text);
    }

    @Override
    public String primaryText() {
        return text(R.string.primary_text);
    }

    @Override
    public String regionTag() {
        // Country code of the primary locale, e.g. "US" for en-US; when the locale names no
        // country the result is empty, not null.
        return locale().getCountry();
    }

    @Override
    public String registrationTitle() {
        return text(R.string.registration_title);
    }

    @Override
    public String remainingTime(String duration) {
        // duration is inserted as given, so units and formatting come from the caller.
        return text(R.string.remaining_time, duration);
    }

    @Override
    public String saveLabel() {
        return text(R.string.save_label);
    }

    @Override
    public String savedNotice() {
        return text(R.string.saved_notice);
    }

    @Override
    public String savingLabel() {
        return text(R.string.saving_label);
    }

    @Override
    public String secondShareSettingLabel() {
        return text(R.string.second_share_setting_label);
    }

    @Override
    public String secondSuffix() {
        return text(R.string.second_suffix);
    }

    @Override
    public String secondaryText() {
        return text(R.string.secondary_text);
    }

    @Override
    public String secondsUnit() {
        return text(R.string.seconds_unit);
    }

    @Override
    public String seventhShareSettingLabel() {
        return text(R.string.seventh_share_setting_label);
    }

    @Override
    public String sixthShareSettingLabel() {
        return text(R.string.sixth_share_setting_label);
    }

    @Override
    public String statusTitle() {
        return text(R.string.status_title);
    }

    @Override
    public String subtitle() {
        return text(R.string.subtitle);
    }

    @Override
    public String successMessage() {
        return text(R.string.success_message);
    }

    @Override
    public String successTitle() {
        return text(R.string.success_title);
    }

    @Override
    public String surnameLabel() {
        return text(R.string.surname_label);
    }

    @Override
    public String switchingSubscriptionMessage() {
        return text(R.string.switching_subscription_message);
    }

    @Override
    public String takePhoto() {
        return text(R.string.take_photo);
    }

    @Override
    public String thirdButtonTitle() {
        return text(R.string.third_button_title);
    }

    @Override
    public String thirdShareSettingLabel() {
        return text(R.string.third_share_setting_label);
    }

    @Override
    public String title() {
        return text(R.string.title);
    }

    @Override
    public String titleText() {
        return text(R.string.title_text);
    }

    @Override
    public String topUpErrorMessage() {
        return text(R.string.top_up_error_message);
    }

    @Override
    public String topUpErrorTitle() {
        return text(R.string.top_up_error_title);
    }

    @Override
    public String topUpLabel() {
        return text(R.string.top_up_label);
    }

    @Override
    public String topUpMessage() {
        return text(R.string.top_up_message);
    }

    @Override
    public String transferLabel() {
        return text(R.string.transfer_label);
    }

    @Override
    public String transferTitle() {
        return text(R.string.transfer_title);
    }

    @Override
    public String transferringTitle() {
        return text(R.string.transferring_title);
    }

    @Override
    public String tripsHint() {
        return text(R.string.trips_hint);
    }

    @Override
    public String tripsTitle() {
        return text(R.string.trips_title);
    }

    /** The trip row's text for an order finished without payment. */
    @Override
    public String getUnpaidLabel() {
        return text(R.string.trip_unpaid_label);
    }

    /** The trip row's text for a cancelled order that earns no fee. */
    @Override
    public String getDefaultLabel() {
        return text(R.string.trip_cancelled_label);
    }

    @Override
    public String vehicleColor() {
        return text(R.string.vehicle_color);
    }

    @Override
    public String vehicleLabel() {
        return text(R.string.vehicle_label);
    }

    @Override
    public String vehicleModel() {
        return text(R.string.vehicle_model);
    }

    @Override
    public String vehiclePassengers() {
        return text(R.string.vehicle_passengers);
    }

    @Override
    public String vehiclePlate() {
        return text(R.string.vehicle_plate);
    }

    @Override
    public String vehicleYear() {
        return text(R.string.vehicle_year);
    }

    @Override
    public String wazeTitle() {
        return text(R.string.waze_title);
    }

    @Override
    public String yandexTitle() {
        return text(R.string.yandex_title);
    }

    @Override
    public String yardsUnit() {
        return text(R.string.yards_unit);
    }

    @Override
    public String yearError() {
        return text(R.string.year_error);
    }

    @Override
    public String yearRangeError() {
        return text(R.string.year_range_error);
    }

    /* The trip details screen's texts and its stops' titles. */

    @Override
    public String tripDetailsTitle() {
        // Every trip text from here on reads a resource prefixed trip_, although the method names
        // mostly omit that prefix, e.g. driverTitle reads trip_driver_title.
        return text(R.string.trip_details_title);
    }

    @Override
    public String driverTitle() {
        return text(R.string.trip_driver_title);
    }

    @Override
    public String routeTitle() {
        return text(R.string.trip_route_title);
    }

    @Override
    public String fareLabel() {
        return text(R.string.trip_fare_label);
    }

    @Override
    public String fareErrorLabel() {
        return text(R.string.trip_fare_error_label);
    }

    @Override
    public String fareSettledLabel() {
        return text(R.string.trip_fare_settled_label);
    }

    @Override
    public String paymentMethodLabel() {
        return text(R.string.trip_payment_method_label);
    }

    @Override
    public String flaggedLabel() {
        return text(R.string.trip_flagged_label);
    }

    @Override
    public String extraChargeLabel() {
        return text(R.string.trip_extra_charge_label);
    }

    @Override
    public String multiplierLabel() {
        return text(R.string.trip_multiplier_label);
    }

    @Override
    public String pickupLabel() {
        return text(R.string.trip_pickup_label);
    }

    @Override
    public String dropOffLabel() {
        return text(R.string.trip_drop_off_label);
    }

    @Override
    public String stopLabel() {
        return text(R.string.trip_stop_label);
    }

    @Override
    public String baseFareLabel() {
        return text(R.string.trip_base_fare_label);
    }

    @Override
    public String totalDistanceLabel() {
        return text(R.string.trip_total_distance_label);
    }

    @Override
    public String totalTravelTimeLabel() {
        return text(R.string.trip_total_travel_time_label);
    }

    @Override
    public String estimateLabel() {
        return text(R.string.trip_estimate_label);
    }

    @Override
    public String surchargeLabel() {
        return text(R.string.trip_surcharge_label);
    }

    @Override
    public String adjustmentLabel() {
        return text(R.string.trip_adjustment_label);
    }

    @Override
    public String creditLabel() {
        return text(R.string.trip_credit_label);
    }

    @Override
    public String feeLabel() {
        return text(R.string.trip_fee_label);
    }

    @Override
    public String chargeLabel() {
        return text(R.string.trip_charge_label);
    }

    @Override
    public String cashLabel() {
        return text(R.string.trip_cash_label);
    }

    @Override
    public String cardLabel() {
        return text(R.string.trip_card_label);
    }

    @Override
    public String walletLabel() {
        return text(R.string.trip_wallet_label);
    }

    @Override
    public String terminalLabel() {
        return text(R.string.trip_terminal_label);
    }

    @Override
    public String applePayLabel() {
        return text(R.string.trip_apple_pay_label);
    }

    @Override
    public String formatAdjustment(String label) {
        // label fills the placeholder of trip_adjustment_of; it is the only trip text here that
        // takes an argument.
        return text(R.string.trip_adjustment_of, label);
    }
}
