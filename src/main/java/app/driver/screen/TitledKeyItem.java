/*
 * List entry holding a title and a key for list diffing: two entries are the same item when their
 * keys match and have the same content when their titles match, both compared null-safely.
 * Anything that is not a TitledKeyItem never matches.
 */
package app.driver.screen;

import j$.util.Objects;

import listitems.ListItem;

public final class TitledKeyItem extends ListItem {
    public final String title;
    public final String key;

    public TitledKeyItem(String title, String key) {
        this.title = title;
        this.key = key;
    }

    @Override
    public final boolean isSameItem(ListItem item) {
        if (item instanceof TitledKeyItem) {
            TitledKeyItem that = (TitledKeyItem) item;
            return Objects.equals(this.key, that.key);
        }
        return false;
    }

    @Override
    public final boolean hasSameContent(ListItem newItem) {
        if (newItem instanceof TitledKeyItem) {
            TitledKeyItem that = (TitledKeyItem) newItem;
            return Objects.equals(this.title, that.title);
        }
        return false;
    }
}
