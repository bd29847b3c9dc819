package app.items.holder;

import app.items.SheetItemView;
import app.widgets.TextElement;

import widgets.FieldBinder;

/** Views of one chooser sheet row: two text lines, a badge and the value it stands for. */
public final class SheetItemHolder implements SheetItemView {
    public final TextElement primaryText;
    public final TextElement secondaryText;
    public final TextElement badge;
    public final FieldBinder title;

    public SheetItemHolder(TextElement primaryText, TextElement secondaryText, TextElement badge, FieldBinder title) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.badge = badge;
        this.title = title;
    }
}
