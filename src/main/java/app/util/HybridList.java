/*
 * A list with two modes fixed at construction. Mode 0 is a read-only view that reads the items
 * list and then the tail array. Mode 1 keeps items sorted by a comparator held in tail and uses
 * binary search for add, indexOf, remove and contains. Each override branches on mode and casts
 * tail to the type that mode expects.
 */
package app.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class HybridList extends AbstractList {
public final List items;
public final Object tail;
public final int mode;

/**
 * The list and array are held as given, not copied, so later changes to them show through this
 * view.
 */
public HybridList(List items, Object[] tail) {
    super();
    mode = 0;
    this.items = items;
    this.tail = tail;
}

public HybridList(Comparator comparator) {
    super();
    mode = 1;
    this.items = new ArrayList<>();
    this.tail = comparator;
}

@Override
public boolean add(Object object) {
    switch (mode) {
    case 0:
        // In mode 0, AbstractList's add throws UnsupportedOperationException. So does a removal
        // that finds its element, and clear on a non-empty list.
        return super.add(object);
    default:
        int i = indexOf(object);
        // A miss returns -(insertion point) - 1, and these two steps undo it: -3 becomes 2. A
        // match inserts at the found index, next to its equal, so duplicates are kept.
        if (i < 0) {
            i++;
            i = -i;
        }
        ((ArrayList)items).add(i, object);
        return true;
    }
}

@Override
public Object remove(int n) {
    switch (mode) {
    case 0:
        return super.remove(n);
    default:
        return ((ArrayList)items).remove(n);
    }
}

@Override
public int indexOf(Object object) {
    switch (mode) {
    case 0:
        return super.indexOf(object);
    default:
        // Binary search over this list, so items must be sorted by the comparator. Elements put
        // into the public items list directly, bypassing add, need not keep that order.
        return Collections.binarySearch(this, object, (Comparator)tail);
    }
}

@Override
public boolean remove(Object object) {
    switch (mode) {
    case 0:
        return super.remove(object);
    default:
        // The element is located by comparator order, not by equals.
        int i = indexOf(object);
        if (i >= 0) {
            return remove(i) != null;
        } else {
            return false;
        }
    }
}

@Override
public boolean contains(Object object) {
    switch (mode) {
    case 0:
        return super.contains(object);
    default:
        return indexOf(object) >= 0;
    }
}

@Override
public int size() {
    switch (mode) {
    case 0:
      return items.size() + ((Object[])tail).length;
    default:
      return ((ArrayList)items).size();
    }
}

@Override
public Object get(int n) {
    switch (mode) {
    case 0:
        final int size = items.size();
        // Indexes below items.size() read items and the rest read tail: with 3 items, index 4
        // reads tail[1].
        return n < size? items.get(n): ((Object[])tail)[n - size];
    default:
        return ((ArrayList)items).get(n);
    }
}

@Override
public void clear() {
    switch (mode) {
    case 0:
        super.clear();
        break;
    default:
        ((ArrayList)items).clear();
    }
}
}
