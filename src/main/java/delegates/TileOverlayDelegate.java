package delegates;

import android.os.IInterface;

/** A tile overlay on the map, local or remote. */
public interface TileOverlayDelegate extends IInterface {
}
