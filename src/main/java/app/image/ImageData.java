package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media.ModeRecord;

/**
 * Encoded image bytes, decoded to a bitmap on first use; a screen's image, handed to it as its
 * message (ProfileListener.showMessage).
 */
public class ImageData extends ModeRecord {
    public byte[] bytes;
    public Bitmap bitmap;

    public ImageData(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The image that the camera's or the picker's page (ImageSource.intent) gave back: the camera's
     * picture, or the picked content's bytes; null when it gave none or can't be read.
     */
    public static ImageData fromResult(android.content.Context context, android.content.Intent data) {
        Bitmap picture = data == null ? null : data.getParcelableExtra("data", Bitmap.class);
        if (picture != null) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return new ImageData(out.toByteArray());
        }
        if (data == null || data.getData() == null) {
            return null;
        }
        try (java.io.InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            return in == null ? null : new ImageData(in.readAllBytes());
        } catch (java.io.IOException e) {
            return null;
        }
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
