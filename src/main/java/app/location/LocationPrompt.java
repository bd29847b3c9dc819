/*
 * Marker subtype of DialogView for the prompt that LocationNotifier fills.
 */
package app.location;

import app.core.DialogView;

public interface LocationPrompt extends DialogView {
}
