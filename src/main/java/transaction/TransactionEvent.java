/*
 * UiAction whose enum id and payload go unchanged to UiAction's constructor.
 */
package transaction;

import ui.UiAction;

public final class TransactionEvent extends UiAction {

	public TransactionEvent(final Enum id, final Object payload) {
		super(id, payload);
	}
}
