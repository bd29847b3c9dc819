/*
 * One Consumer class whose kind selects what an event does to the ProfileScreen owner: 0 shows
 * progress, 1 renders the event as a DeleteProfileError, 2 renders the company name, and 3 or any
 * other value triggers the delete confirmation request. Only kind 1 reads the event itself.
 */
package app.account;

import driver.session.DriverSession;
import app.protobuf.schema.ChannelsResult;

import io.reactivex.rxjava3.functions.Consumer;

import model.DeleteProfileError;

import app.ui.events.ProfileAction;

public final class EventConsumer implements Consumer {
    public final ProfileScreen owner;
    public final int kind;

    public EventConsumer(ProfileScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object event) {
        int current = kind;
        ProfileScreen screen = owner;

        switch (current) {
            case 0:
                screen.render(ProfileAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            case 1:
                // An event that is not a DeleteProfileError fails this cast.
                DeleteProfileError failure = (DeleteProfileError) event;
                screen.render(ProfileAction.SHOW_DELETE_PROFILE_FAILURE, failure);
                return;
            case 2:
                // Reads the session's profile when the event arrives, not BaseScreen's companyInfo
                // snapshot.
                screen.render(ProfileAction.SHOW_COMPANY_NAME,
                        ((ChannelsResult) ((DriverSession) screen.getSession()).channelsResult).companyName);
                return;
            case 3:
            default:
                screen.trigger(ProfileAction.REQUEST_DELETE_PROFILE_CONFIRMATION);
                return;
        }
    }
}
