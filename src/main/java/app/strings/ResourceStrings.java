package app.strings;

/** The texts of one locale, the vehicle form's among them; Checks keeps one per locale. */
public interface ResourceStrings extends res.ResourceStrings, confirmation.ConfirmationTexts, texts.CommonStrings,
        vehicle.VehicleStrings, strings.ResourceStrings, texts.ScreenTexts, app.text.Settings2,
        app.state.ServiceState.Strings, strings.Settings2, state.ServiceState.Texts,
        app.settings.Settings2, translations.Translations, labels.StopLabels, resources.AppStrings {
    String firstShareSettingLabel();

    String savingLabel();

    String secondShareSettingLabel();

    String thirdShareSettingLabel();

    String fourthShareSettingLabel();

    String fifthShareSettingLabel();

    String sixthShareSettingLabel();

    String seventhShareSettingLabel();

    String eighthShareSettingLabel();

    /** The title of a new preorder's calendar entry, for the zone of the given time zone id. */
    String preorderTitle(String zoneId);

    /** The preorders page's title, its hint and what it shows with no preorders. */
    String preordersTitle();

    String preordersHint();

    String preordersEmpty();

    /** A count of extra stops: the formatted number in the text of its plural category. */
    String formatRange(String number, String pluralCategory);

    /** The label set that order list requests ask for. */
    String labels();

    /** The tag of the texts' locale, e.g. "en-US". */
    String localeTag();

    /** The tag of the texts' region, e.g. "US". */
    String regionTag();

    String daySuffix();

    String hourSuffix();

    String minuteSuffix();

    String secondSuffix();

    String minutesUnit();

    String secondsUnit();

    String metersUnit();

    String kilometersUnit();

    String yardsUnit();

    String milesUnit();

    String primaryText();

    String secondaryText();

    String okLabel();

    /** Texts of the dialog that explains why the app asks for the location. */
    String locationInfoTitle();

    String locationInfoMessage();

    String locationInfoDetails();

    String locationInfoButton();

    /** Errors of the chat's message field. */
    String getMessageRequiredText();

    String getMessageInvalidText();

    String errorTitle();

    String confirmMessage();

    String confirm();

    String successTitle();

    String successMessage();

    /** The plural form of the given plural category, filled with the formatted number. */
    String formatPlural(String number, String pluralCategory);

    /** Title of the prompt to add a new future order to the calendar, in language. */
    String futureOrderTitle(String language);

    String locationPolicyTitle();

    String locationPolicyMessage(String language);
}
