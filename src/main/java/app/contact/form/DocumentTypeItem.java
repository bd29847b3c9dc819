/*
 * A document-type list row: two rows are the same item when their DocumentType matches, and have
 * the same contents when their selected flags match.
 */
package app.contact.form;

import adapter.ListItem;

import identity.DocumentType;

public final class DocumentTypeItem extends ListItem {
    public final DocumentType documentType;
    public final boolean selected;

    public DocumentTypeItem(DocumentType documentType, boolean z) {
        this.documentType = documentType;
        this.selected = z;
    }

    @Override public final boolean areContentsTheSame(ListItem other) {
        return this.selected == ((DocumentTypeItem) other).selected;
    }

    @Override public final boolean areItemsTheSame(ListItem other) {
        return this.documentType == ((DocumentTypeItem) other).documentType;
    }
}
