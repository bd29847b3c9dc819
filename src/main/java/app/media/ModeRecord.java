package app.media;

import app.messages.MessageWrapper;

/**
 * An image that screens show and keep as their current image. It comes to a screen as a message
 * (ProfileListener.showMessage), so it is one.
 */
public abstract class ModeRecord extends MessageWrapper implements ImageHandle {
}
