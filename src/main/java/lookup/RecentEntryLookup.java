package lookup;

import criteria.EntryLayout;
import criteria.EntrySpec;

import java.util.List;

/** Finds the recent entries that match a spec and a layout. */
public interface RecentEntryLookup {
    List findRecent(EntrySpec spec, EntryLayout layout);
}
