package core;

import common.ContactsUpdater;

import driver.AccountInfo;

/** Stores the driver's profile and account and sends contact updates. */
public abstract class ProfileRepository implements ContactsUpdater {
    public AccountInfo accountInfo;
}
