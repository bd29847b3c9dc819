package api.payment;

import java.util.List;

/**
 * The profiles the user can choose from, and whether a new one can be added.
 */
public final class ProfileList {

    public List items;
    public boolean canAdd;

    public int count() {
        return items == null ? 0 : items.size();
    }
}
