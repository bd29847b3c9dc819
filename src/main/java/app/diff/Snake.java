/*
 * A matching run of size items starting at old index startX and new index startY, with the flags
 * the range splitter reads.
 */
package app.diff;

public final class Snake {
    public int startX;
    public int startY;
    public int size;
    public boolean reverse;
    public boolean removal;
}
