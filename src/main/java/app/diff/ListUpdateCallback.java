/*
 * Receives list edits: removals by position and count, and changes and insertions with an extra
 * int.
 */
package app.diff;

public interface ListUpdateCallback {
    void onRemoved(int arg1, int arg2);

    void onChanged(int arg1, int arg2, int arg3);

    void onInserted(int arg1, int arg2, int arg3);
}
