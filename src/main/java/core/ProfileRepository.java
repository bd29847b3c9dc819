package core;

import common.ContactsUpdater;

/** Stores the driver's profile and sends contact updates. */
public abstract class ProfileRepository implements ContactsUpdater {
}
