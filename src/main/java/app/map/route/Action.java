package app.map.route;

/** Work that needs the location permission; it runs once the permission is settled. */
public interface Action extends Runnable {
}
