/*
 * Contract taking item, result and error lists, returning a Triple, or an ArrayList when also
 * given a detail list.
 */
package api.mapping;

import java.util.ArrayList;
import java.util.List;

import util.pair.Triple;

public interface ListMapper {
    Triple combineToResult(List items, List result, List errors);

    ArrayList combineToList(List items, List result, List errors, List detail);
}
