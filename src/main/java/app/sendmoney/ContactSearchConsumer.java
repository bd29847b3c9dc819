/*
 * One Consumer class serving three ContactSearchPresenter subscriptions, chosen by the type passed
 * at construction. Type 0 turns progress on, type 1 shows a search result list, and any other type
 * handles the send-step outcome.
 */
package app.sendmoney;

import text.AddressFormatter;

import app.ui.events.RecipientSearchAction;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ContactSearchConsumer implements Consumer
{
    public final int type;
    public final ContactSearchPresenter contactSearchPresenter;

    public ContactSearchConsumer(ContactSearchPresenter contactSearchPresenter, int type)
    {
        this.type = type;
        this.contactSearchPresenter = contactSearchPresenter;
    }

    @Override
    public final void accept(Object o)
    {
        ContactSearchPresenter contactSearchPresenter = this.contactSearchPresenter;
        switch (this.type)
        {
            case 0:
                contactSearchPresenter.dispatch(RecipientSearchAction.SHOW_PROGRESS, true);
                break;

            case 1:
                // Type 1 expects a List; the placeholder shows only when the list is empty and the
                // current query has text, so an empty result for a blank query shows no
                // placeholder.
                final List contacts = (List) o;
                contactSearchPresenter.dispatch(RecipientSearchAction.SHOW_RECIPIENTS, contacts);
                contactSearchPresenter.dispatch(RecipientSearchAction.SHOW_EMPTY_LIST_PLACEHOLDER,
                    contacts.isEmpty() && AddressFormatter.hasText(contactSearchPresenter.searchQuery));
                break;

            default:
                // Any type other than 0 or 1 expects a Boolean (the presenter uses 2 for the step
                // result); a false result leaves the screen open.
                Boolean success = (Boolean) o;

                // if payment has been sent, finish this screen.
                if (success)
                {
                    contactSearchPresenter.finish();
                }
                break;
        }
    }
}
