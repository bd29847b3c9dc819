package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media.ImageHandle;

/** Encoded image bytes, decoded to a bitmap on first use. */
public class ImageData implements ImageHandle {
    public byte[] bytes;
    public Bitmap bitmap;

    public ImageData(byte[] bytes) {
        this.bytes = bytes;
    }

    public final Bitmap bitmap() {
        if (bitmap == null && bytes != null) {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }

    @Override
    public final void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        bytes = null;
    }
}
