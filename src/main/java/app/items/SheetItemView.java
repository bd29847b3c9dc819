package app.items;

import app.list.ListItemView;

/** A row of the navigation app chooser sheet. */
public interface SheetItemView extends ListItemView {
}
