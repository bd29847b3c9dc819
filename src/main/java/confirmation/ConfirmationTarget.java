package confirmation;

import inject.Provider;

/** The view a confirmation screen confirms for; its component provides the data shown. */
public interface ConfirmationTarget {
    Component getComponent();

    void confirm();

    final class Component {
        public final Provider dataProvider;

        public Component(Provider dataProvider) {
            this.dataProvider = dataProvider;
        }
    }
}
