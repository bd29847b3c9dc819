/*
 * Holds one mutable int, mode, which is zero until assigned.
 */
package app.pager;

public final class PagerState {
    public int mode;
}
