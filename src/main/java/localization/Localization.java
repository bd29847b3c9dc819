package localization;

import resources.ResourceProvider;

/** The localized strings and formatters of a screen. */
public interface Localization extends ResourceProvider {
}
