/*
 * Declares no methods; ChannelsScreen keeps an instance in its chatBridge field.
 */
package app.core;

public interface ChatBridge {
}
