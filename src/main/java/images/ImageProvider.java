package images;

import graphics.Image;

/** Looks up an image by its name, e.g. "ARROW_LEFT". */
public interface ImageProvider {
    Image get(String name);
}
