/*
 * Immutable chat list row compared during list diffing. isSameItem matches rows by sender and
 * timestamp, hasSameContent compares text, timestamp and side, and the change payload reports the
 * row's side as a MessageSide.
 */
package chat;

import j$.util.Objects;

import messaging.Participant;

import recycler.DiffItem;

public final class MessageDiffItem implements DiffItem {

	public final Participant sender;
	public final String text;
	public final long timestamp;
	public final boolean mine;

	public MessageDiffItem(final Participant sender, final String text, final long timestamp, final boolean mine) {
		super();
		this.sender = sender;
		this.text = text;
		this.timestamp = timestamp;
		this.mine = mine;
	}

	/**
	 * One message is the same item: the same sender at the same time; text and side are left to
	 * hasSameContent.
	 */
	@Override
	public final boolean isSameItem(final DiffItem other) {
		return sender.equals(((MessageDiffItem) other).sender) && timestamp == ((MessageDiffItem) other).timestamp;
	}

	@Override
	public final boolean hasSameContent(final DiffItem other) {
		// Text is compared through Objects.equals, so two null texts count as equal; the sender is
		// left to isSameItem.
		return Objects.equals(text, ((MessageDiffItem) other).text) && timestamp == ((MessageDiffItem) other).timestamp && mine == ((MessageDiffItem) other).mine;
	}

	@Override
	public final Object getChangePayload() {
		// The payload is MY when mine is true, else RECIPIENT.
		return this.mine ? MessageSide.MY : MessageSide.RECIPIENT;
	}
}
