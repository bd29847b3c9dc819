package app.protobuf.schema;

/**
 * Goes on the wire as its code; RecentPlace reads 1 back as HOME and 2 as WORK.
 */
public enum FavouriteType {
    HOME(1),
    WORK(2);

    FavouriteType(int code) { this.code = code; }

    public final int code;
}
