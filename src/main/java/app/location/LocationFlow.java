/*
 * Marker type for location UI flows; it adds nothing to UiFlow.
 */
package app.location;

import app.ui.UiFlow;

public interface LocationFlow extends UiFlow {
}
