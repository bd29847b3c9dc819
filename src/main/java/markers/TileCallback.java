package markers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.map.overlay.ItemGroup;
import app.map.overlay.QuadTreeNode;
import app.map.overlay.TileLayer;

import geo.GeoBounds;
import geo.GeoCoordinate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Draws the tiles of a TileLayer: each item group of its tree that meets the tile is stroked
 * through its points. The tree is in degrees (x the latitude, y the longitude, as DriverEventConsumer
 * builds it); tiles are the map's Web Mercator tiles. A tile with nothing on it, or asked for after
 * the layer dropped this overlay, is no tile (null).
 */
public final class TileCallback {
    public static final int TILE_SIZE = 256;

    public final TileAnimation overlay;
    public final TileLayer layer;

    public TileCallback(TileAnimation overlay, TileLayer layer) {
        this.overlay = overlay;
        this.layer = layer;
    }

    public final byte[] getTile(int x, int y, int zoom) {
        QuadTreeNode tree = layer.tileProvider;
        if (tree == null || layer.tileOverlay != overlay) {
            return null;
        }
        double scale = 1 << zoom;
        GeoBounds tile = new GeoBounds(latitudeAt((y + 1) / scale), latitudeAt(y / scale),
                x / scale * 360 - 180, (x + 1) / scale * 360 - 180);
        ArrayList groups = new ArrayList();
        tree.collectWithin(tile, groups);
        if (groups.isEmpty()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        double pixels = TILE_SIZE * scale;
        for (Object group : groups) {
            Path path = new Path();
            boolean first = true;
            for (Object item : ((ItemGroup) group).items) {
                GeoCoordinate point = (GeoCoordinate) item;
                float px = (float) ((point.y + 180) / 360 * pixels - x * TILE_SIZE);
                float py = (float) (worldY(point.x) * pixels - y * TILE_SIZE);
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** The latitude at a world y (0 at the top edge of the map, 1 at the bottom). */
    private static double latitudeAt(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    private static double worldY(double latitude) {
        double radians = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2;
    }
}
