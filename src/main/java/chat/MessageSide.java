/*
 * Side of a chat row; MessageDiffItem and ChatPresenter pick MY for the driver's own messages.
 */
package chat;

public enum MessageSide {
	RECIPIENT, MY
}
