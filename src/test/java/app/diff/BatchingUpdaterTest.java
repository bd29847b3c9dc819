/*
 * Checks how BatchingUpdater merges queued change notices before passing them on to a
 * ListUpdateCallback.
 */
package app.diff;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BatchingUpdaterTest {
    @Test
    public void touchingChangesMergeOnlyWithTheSamePayload() {
        List<String> calls = new ArrayList<>();
        BatchingUpdater updater = new BatchingUpdater(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count, int payload) {
                calls.add("insert " + position + "+" + count);
            }

            @Override
            public void onRemoved(int position, int count) {
                calls.add("remove " + position + "+" + count);
            }

            @Override
            public void onChanged(int position, int count, int payload) {
                calls.add("change " + position + "+" + count + " " + payload);
            }
        });
        // The change at 4+2 ends at 6, where the change at 6+3 begins, and both carry payload 7,
        // so they merge into 4+5. The change at 9+1 touches the end at 9 too, but with payload 9
        // it stays separate.
        updater.onChanged(4, 2, 7);
        updater.onChanged(6, 3, 7);
        updater.onChanged(9, 1, 9);
        updater.dispatchPending();
        assertEquals(List.of("change 4+5 7", "change 9+1 9"), calls);
    }
}
