package mapview;

/** Told when a marker source drops its native views and when it has them ready. */
public interface MarkerListener {
    void onDataChanged(Object source);

    void onDataLoaded(Object source);
}
