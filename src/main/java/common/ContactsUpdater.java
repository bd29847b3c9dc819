/*
 * Asks for a contacts update, with the result as an RxJava Maybe.
 */
package common;

import api.ContactsUpdateRequest;

import io.reactivex.rxjava3.core.Maybe;

public interface ContactsUpdater {
    Maybe updateContacts(ContactsUpdateRequest request);
}
