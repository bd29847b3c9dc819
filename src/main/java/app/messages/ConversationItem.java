/*
 * Read-only contract for items keyed by a Channel, with time, count, selection and enabled state
 * plus an Observable.
 */
package app.messages;

import api.payment.Channel;

import io.reactivex.rxjava3.core.Observable;

public interface ConversationItem
{
	long getTimestamp();
	Channel getId();
	Long getTimeOrNull();

	long getCount();

	boolean isSelected();

	boolean isEnabled();

	Observable<?> getObservable();
}
