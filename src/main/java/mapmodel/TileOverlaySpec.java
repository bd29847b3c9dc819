package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

/** Options of a new tile overlay, written to the map delegate when the overlay is added. */
public final class TileOverlaySpec implements Parcelable {
    public TileProviderWrapper tileProvider;
    public boolean visible = true;
    public float zIndex;
    public boolean fadeIn = true;
    public float transparency;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(tileProvider);
        out.writeInt(visible ? 1 : 0);
        out.writeFloat(zIndex);
        out.writeInt(fadeIn ? 1 : 0);
        out.writeFloat(transparency);
    }
}
