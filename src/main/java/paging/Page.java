package paging;

import java.util.List;

/** One loaded page of items. */
public final class Page {
    public final List items;

    public Page(List items) {
        this.items = items;
    }
}
