package presenter;

import app.strings.ResourceStrings;

/** The texts of the app in the user's language. */
public interface Localization {
    ResourceStrings strings();
}
