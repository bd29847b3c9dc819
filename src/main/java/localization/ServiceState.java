package localization;

import strings.Settings2;

/** The running app's localized texts. */
public interface ServiceState {
    Settings2 strings();
}
