package viewstate;

import binding.ReceiverHolder;

import graphics.Image;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

/** An image of a screen state; placeholder shows until the image loads. */
public final class ImageState extends ReceiverHolder {
    public final AtomicReference<Image> placeholder = new AtomicReference<>();
    public boolean enabled = true;

    public ImageState(Object owner, Function lookup) {
        super(owner, lookup);
    }

    public void setImage(Image image) {
        setValue(image);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
