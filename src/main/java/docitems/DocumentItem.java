package docitems;

/** A document under edit: its value, and whether it was changed and uploaded. */
public final class DocumentItem {
    public final DocumentInfo info;
    public Object value;
    public boolean modified;
    public boolean uploaded;

    public DocumentItem(DocumentInfo info) {
        this.info = info;
    }
}
