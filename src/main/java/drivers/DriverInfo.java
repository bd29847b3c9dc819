package drivers;

/** The trip's driver as shown to the rider. */
public final class DriverInfo {
    public final String name;
    public final String photoUrl;

    public DriverInfo(String name, String photoUrl) {
        this.name = name;
        this.photoUrl = photoUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
