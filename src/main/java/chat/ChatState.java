/*
 * Holds the chat screen's component state. ChatPresenter.createState fills its three public fields
 * after construction, and observeActions and handleAction read them afterwards, so they stay null
 * until then.
 */
package chat;

import component.DataSource;
import component.InputField;
import component.ReceiverContext;
import component.ReceiverHolder;

import screen.BasePresenter;

public final class ChatState extends BasePresenter {

	public InputField session;

	public ReceiverHolder entry;

	public DataSource queue;

	public ChatState(ReceiverContext receiverContext) {
		super(receiverContext);
	}
}
