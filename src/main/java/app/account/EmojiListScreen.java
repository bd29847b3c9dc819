/*
 * A list presenter that ties emojiHelper to the view lifecycle: p() after the base attach and q()
 * after the base detach, as BaseScreen does for its own screens.
 */
package app.account;

import app.cache.CacheHolder;

import java.util.List;

import listscreen.ListPresenter;

public final class EmojiListScreen extends ListPresenter {

    public final androidx.emoji2.text.r_2 emojiHelper = new androidx.emoji2.text.r_2(this);

    public EmojiListScreen(CacheHolder cacheHolder, List list) {
        super(cacheHolder, list);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        emojiHelper.q();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        emojiHelper.p();
    }
}
