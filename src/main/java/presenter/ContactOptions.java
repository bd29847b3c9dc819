package presenter;

import model.SupportContacts;

/** Whether the support contacts offer a way to get in touch. */
public final class ContactOptions {
    private ContactOptions() {
    }

    public static boolean isAvailable(SupportContacts contacts) {
        return contacts != null && (!isEmpty(contacts.phone) || !isEmpty(contacts.email));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
