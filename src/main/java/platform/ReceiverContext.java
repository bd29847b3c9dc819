package platform;

/** The context in which a presenter registers its receivers. */
public interface ReceiverContext {
}
