/*
 * A read-only view of source that reports at most 10 elements. get passes any index straight to
 * source, so the cap applies through size and iteration.
 */
package app.util;

import java.util.AbstractList;
import java.util.List;

public final class LimitedList extends AbstractList {
  public final List source;
  public final int limit;

  public LimitedList(List source)  {
    super();
    this.source = source;
    this.limit = 10;
  }

  @Override
  public Object get(int n) {
    return source.get(n);
  }

  @Override
  public int size() {
    return Math.min(source.size(), limit);
  }
}
