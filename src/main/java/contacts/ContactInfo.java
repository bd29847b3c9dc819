package contacts;

/** The title and subtitle shown for the current contact. */
public final class ContactInfo {
    public final String title;
    public final String subtitle;

    public ContactInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
