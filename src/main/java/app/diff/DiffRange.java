/*
 * Half-open index windows [start, end) into the old list and the new list.
 */
package app.diff;

public final class DiffRange {
    public int oldStart;
    public int oldEnd;
    public int newStart;
    public int newEnd;
}
