/*
 * Value key pairing a Channel with a Category for the EventStore bucket map. equals compares
 * channels with equals and categories by reference, and hashCode hashes the same two fields, so
 * equal keys land in the same HashMap slot.
 */
package app.tracker;

import j$.util.Objects;

import api.payment.Channel;

import app.store.Category;

public final class StoreKey {
    public final Channel owner;
    public final Category category;

    public StoreKey(Channel owner, Category category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass()) return false;
        StoreKey other = (StoreKey) obj;
        // A null owner makes this throw NullPointerException. Category is checked with != , so
        // only the same instance matches.
        if (!this.owner.equals(other.owner) || this.category != other.category) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.owner, this.category);
    }
}
