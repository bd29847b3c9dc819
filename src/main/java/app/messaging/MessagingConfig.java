package app.messaging;

/** Messaging settings held by Holder. */
public interface MessagingConfig {
}
