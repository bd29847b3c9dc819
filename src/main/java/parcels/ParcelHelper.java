package parcels;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes binder call arguments the way the Play services interfaces read them. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A presence flag (0 or 1), then the value's own fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
