/*
 * Builds a list-backed screen around the held items on each call to get. Kind chooses a top-up
 * methods screen, a plain list screen, or an emoji list screen.
 */
package app.screens2;

import app.account.EmojiListScreen;
import app.core.Transition;
import app.lists.ListScreenPresenter;
import app.navigation.ScreenNavigator;
import app.wallet.topup.TopUpMethodsPresenter;

import java.util.List;
import java.util.function.Supplier;

public final class SimpleScreenFactory implements Supplier {
    public final int kind;
    public final DriverOrdersRepository navigator;
    /**
     * The same list reference goes to the new screen's constructor on every call.
     */
    public final List items;

    public SimpleScreenFactory(DriverOrdersRepository navigator, List items, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.items = items;
    }

    @Override
    public final Object get() {
        ScreenNavigator navigator = this.navigator;
        List list = this.items;
        switch (this.kind) {
            case 0:
                TopUpMethodsPresenter topupMethodsScreen = new TopUpMethodsPresenter(navigator.cacheHolder, list);
                topupMethodsScreen.transition = Transition.FADE;
                return topupMethodsScreen;
            case 1:
                // Throws NullPointerException at once if the navigator is null; this case sets no
                // transition.
                navigator.getClass();
                return new ListScreenPresenter(navigator.cacheHolder, list);
            // Any kind other than 0 and 1 lands here.
            default:
                EmojiListScreen emojiListScreen = new EmojiListScreen(navigator.cacheHolder, list);
                emojiListScreen.transition = Transition.LEFT_TO_RIGHT;
                return emojiListScreen;
        }
    }
}
