/*
 * One void operation that rearranges a given string list.
 */
package ordering;

import java.util.ArrayList;

public interface ListOrdering {
    void shuffleList(ArrayList<String> list);
}
