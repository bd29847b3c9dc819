package messaging;

/** Where stored cards are kept (the message store). */
public interface MessageTarget {
}
