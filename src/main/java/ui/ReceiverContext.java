package ui;

/** What a screen's view state is built in. */
public interface ReceiverContext extends binding.ReceiverContext {
}
