package orders;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

import model.SupportContacts;

/** The step that shows the support contacts: they are the screen data that their page shows. */
public final class ContactCall implements Supplier<Object> {
    public final DriverOrdersRepository repository;
    public final SupportContacts contacts;
    public final int kind;

    public ContactCall(DriverOrdersRepository repository, SupportContacts contacts, int kind) {
        this.repository = repository;
        this.contacts = contacts;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return contacts;
    }
}
