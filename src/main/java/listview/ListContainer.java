package listview;

import recycler.ScrollPosition;

/** A view that shows a list and can scroll it. */
public interface ListContainer {
    void scrollTo(ScrollPosition position);
}
