/*
 * Finds the matching runs (snakes) between the callback's old and new lists using a
 * divide-and-conquer Myers-style search. A stack of DiffRange windows starts with both whole
 * lists. For each window, a forward pass from its start and a backward pass from its end extend
 * diagonals until they meet, which yields a middle snake. The windows before and after that snake
 * are pushed back onto the stack. Windows with an empty side are recycled through rangePool. The
 * collected snakes are sorted and wrapped in a DiffResult together with the two scratch arrays.
 */
package app.diff;

import adapters.DiffCallback;

import comparators.SnakeComparator;

import recycler.DiffResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class DiffCalculator {
    public static final SnakeComparator SNAKE_COMPARATOR = new SnakeComparator(11);

    public static DiffResult calculateDiff(DiffCallback callback) {
        int oldSize = ((List) callback.oldList).size();
        int newSize = ((List) callback.newList).size();
        ArrayList<Snake> snakes = new ArrayList<>();
        ArrayList<DiffRange> ranges = new ArrayList<>();
        DiffRange initialRange = new DiffRange();
        initialRange.oldStart = 0;
        initialRange.oldEnd = oldSize;
        initialRange.newStart = 0;
        initialRange.newEnd = newSize;
        ranges.add(initialRange);
        // Diagonal k (x - y) is stored at index max + k, so both arrays cover every diagonal
        // either pass can reach. Example: old 3 and new 5 give max 10, arrays of length 20, and
        // diagonal -5 at index 5.
        int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        int[] forward = new int[max * 2];
        int[] backward = new int[max * 2];
        ArrayList<DiffRange> rangePool = new ArrayList<>();
        // The ranges list is used as a stack, so the window pushed last (the part after the snake)
        // is searched first.
        while (!ranges.isEmpty()) {
            DiffRange curDiffRange = ranges.remove(ranges.size() - 1);
            int oldListSize = curDiffRange.oldEnd - curDiffRange.oldStart;
            int newListSize = curDiffRange.newEnd - curDiffRange.newStart;
            Snake curSnake;
            search: {
                // A window with no old or no new items has no snake; curSnake stays null and the
                // window is recycled.
                if (oldListSize >= 1 && newListSize >= 1) {
                    // The backward pass works on diagonals shifted by delta, because its origin is
                    // the window's end corner.
                    int delta = oldListSize - newListSize;
                    // Half of the largest possible edit count, rounded up. Example: 4 old and 3
                    // new items give 4 steps.
                    int maxSteps = (oldListSize + newListSize + 1) / 2;
                    // Only the diagonal window this range can reach is reset: forward reach starts
                    // at x = 0 and backward reach at x = oldListSize.
                    Arrays.fill(forward, max - maxSteps - 1, max + maxSteps + 1, 0);
                    Arrays.fill(backward, (max - maxSteps - 1) + delta, (max + maxSteps + 1) + delta, oldListSize);
                    // With odd delta the paths can first meet during a forward pass, with even
                    // delta during a backward pass, so only that pass checks for overlap.
                    boolean checkInFwd = delta % 2 != 0;
                    int step = 0;
                    while (step <= maxSteps) {
                        // forward pass from the start of the range
                        for (int kDiff = -step; kDiff <= step; kDiff += 2) {
                            int x;
                            boolean left;
                            // Step from the neighbouring diagonal that reached further: from k+1
                            // keeps x (a new-list item), from k-1 adds one to x (an old-list
                            // item). The left flag records which.
                            if (kDiff == -step || (kDiff != step && forward[max + kDiff - 1] < forward[max + kDiff + 1])) {
                                x = forward[max + kDiff + 1];
                                left = false;
                            } else {
                                x = forward[max + kDiff - 1] + 1;
                                left = true;
                            }
                            int y = x - kDiff;
                            while (x < oldListSize && y < newListSize && callback.areItemsTheSame(curDiffRange.oldStart + x, curDiffRange.newStart + y)) {
                                x++;
                                y++;
                            }
                            forward[max + kDiff] = x;
                            // When the forward reach on a diagonal is at or past the backward
                            // reach, the paths overlap, and the run between them becomes the
                            // snake.
                            if (checkInFwd && kDiff >= delta - step + 1 && kDiff <= delta + step - 1) {
                                int backX = backward[max + kDiff];
                                if (x >= backX) {
                                    curSnake = new Snake();
                                    curSnake.startX = backX;
                                    curSnake.startY = backX - kDiff;
                                    curSnake.size = x - backX;
                                    curSnake.reverse = left;
                                    curSnake.removal = false;
                                    break search;
                                }
                            }
                        }
                        // backward pass from the end of the range
                        for (int kDiff = -step; kDiff <= step; kDiff += 2) {
                            int kBackward = kDiff + delta;
                            int x;
                            boolean left;
                            // Mirror of the forward choice, moving toward smaller x from whichever
                            // neighbour got closer to the window start.
                            if (kBackward == step + delta || (kBackward != -step + delta && backward[max + kBackward - 1] < backward[max + kBackward + 1])) {
                                x = backward[max + kBackward - 1];
                                left = false;
                            } else {
                                x = backward[max + kBackward + 1] - 1;
                                left = true;
                            }
                            int y = x - kBackward;
                            while (x > 0 && y > 0 && callback.areItemsTheSame(curDiffRange.oldStart + x - 1, curDiffRange.newStart + y - 1)) {
                                x--;
                                y--;
                            }
                            backward[max + kBackward] = x;
                            if (!checkInFwd && kBackward >= -step && kBackward <= step) {
                                int forwardX = forward[max + kBackward];
                                if (forwardX >= x) {
                                    curSnake = new Snake();
                                    curSnake.startX = x;
                                    curSnake.startY = x - kBackward;
                                    curSnake.size = forwardX - x;
                                    curSnake.reverse = left;
                                    curSnake.removal = true;
                                    break search;
                                }
                            }
                        }
                        step++;
                    }
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                curSnake = null;
            }
            if (curSnake != null) {
                // A zero-length snake is not kept but still splits the window, so the search
                // always makes progress.
                if (curSnake.size > 0) {
                    snakes.add(curSnake);
                }
                // Snake coordinates were relative to the window; from here on they are list
                // indices.
                curSnake.startX += curDiffRange.oldStart;
                curSnake.startY += curDiffRange.newStart;
                DiffRange left = rangePool.isEmpty() ? new DiffRange() : rangePool.remove(rangePool.size() - 1);
                left.oldStart = curDiffRange.oldStart;
                left.newStart = curDiffRange.newStart;
                // The two flags decide whether one extra old or new item beside the snake is cut
                // from the preceding sub-window.
                if (curSnake.removal) {
                    left.oldEnd = curSnake.startX;
                    left.newEnd = curSnake.startY;
                } else if (curSnake.reverse) {
                    left.oldEnd = curSnake.startX - 1;
                    left.newEnd = curSnake.startY;
                } else {
                    left.oldEnd = curSnake.startX;
                    left.newEnd = curSnake.startY - 1;
                }
                ranges.add(left);
                int newStart;
                // The following window starts after the snake, again skipping one old or new item
                // depending on the flags.
                if (curSnake.removal) {
                    if (curSnake.reverse) {
                        curDiffRange.oldStart = curSnake.startX + curSnake.size + 1;
                        newStart = curSnake.startY + curSnake.size;
                    } else {
                        curDiffRange.oldStart = curSnake.startX + curSnake.size;
                        newStart = curSnake.startY + curSnake.size + 1;
                    }
                } else {
                    curDiffRange.oldStart = curSnake.startX + curSnake.size;
                    newStart = curSnake.startY + curSnake.size;
                }
                // The current DiffRange object is reused as the following window instead of
                // allocating a new one.
                curDiffRange.newStart = newStart;
                ranges.add(curDiffRange);
            } else {
                rangePool.add(curDiffRange);
            }
        }
        Collections.sort(snakes, SNAKE_COMPARATOR);

        return new DiffResult(callback, snakes, forward, backward);
    }
}
