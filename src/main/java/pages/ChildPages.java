package pages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import children.ChildManager;

/** The child pages of a screen: those shown, and those being added or removed. */
public final class ChildPages {
    public final List<Object> pages = new ArrayList<>();
    public final Set<Object> addedPages = new LinkedHashSet<>();
    public final Set<Object> removedPages = new LinkedHashSet<>();
    public final ChildManager childManager;

    public ChildPages(ChildManager childManager) {
        this.childManager = childManager;
    }
}
