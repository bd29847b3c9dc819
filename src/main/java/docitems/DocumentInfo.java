package docitems;

/** What a document is: its name and whether the driver must provide it. */
public final class DocumentInfo {
    public final String name;
    public final boolean mandatory;

    public DocumentInfo(String name, boolean mandatory) {
        this.name = name;
        this.mandatory = mandatory;
    }
}
