/*
 * Callback interface that receives one Event per onEvent call.
 */
package app.callback;

import app.events.Event;

public interface Listener {
	void onEvent(Event event);
}
