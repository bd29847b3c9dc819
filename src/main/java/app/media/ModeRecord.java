package app.media;

/** An image that screens show and keep as their current image. */
public interface ModeRecord extends ImageHandle {
}
