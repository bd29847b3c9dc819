package app.call;

import android.widget.ProgressBar;

import widgets.ButtonWidget;
import widgets.TextWidget;

/** The call screen's widgets, which CallLambda and MappingLambda pick for its state. */
public interface CallView {
    ButtonWidget closeButton();

    ButtonWidget backButton();

    ButtonWidget pickupButton();

    TextWidget etaText();

    ProgressBar progressBar();

    ButtonWidget dropoffButton();
}
