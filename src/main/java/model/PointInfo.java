package model;

/** A stop as shown: its title and subtitle. */
public final class PointInfo {
    public final String title;
    public final String subtitle;

    public PointInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
