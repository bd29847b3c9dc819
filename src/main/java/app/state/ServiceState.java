package app.state;

import app.text.Settings2;

/** The running app's localized texts. */
public interface ServiceState {
    /** Texts of the on-the-way screen's dialogs. */
    interface Strings {
        String getCallTitle();

        String getCallMessage();

        String getPassengerChargeType();

        String getChargedMessage(String fee);

        String getStatusUpdateFailedMessage();

        String getDialogType();

        String getDisposedReasonA();

        String getDisposedReasonB();
    }

    Strings getStrings();

    Settings2 getSettings();
}
