/*
 * Reacts to stream items for a SideMenuPresenter, and the kind number picks the reaction. Kind 0
 * pushes a menu list to the view. Kind 1 loads the session's channel entries into menuCache, and
 * any other kind empties that cache. Both of the last two then emit on refreshSubject, which is
 * one of the combined menu stream's sources, so the menu is rebuilt.
 */
package app.account;

import app.protobuf.schema.ChannelsResult;
import app.ui.events.MenuAction;
import driver.session.DriverSession;
import channels.ChannelsLoad;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionConsumer implements Consumer {
    public final SideMenuPresenter presenter;
    public final int kind;

    public ActionConsumer(SideMenuPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        ChannelsLoad unit = ChannelsLoad.INSTANCE;
        SideMenuPresenter presenter = this.presenter;
        // SideMenuPresenter.onStart subscribes kind 0 to the combined menu stream, kind 1 to
        // session channel loads and kind 2 to session clear updates.
        switch (kind) {
            case 0:
                presenter.dispatch(MenuAction.SET_MENU_ITEMS, (List)o);
                break;
            case 1:
                ArrayList entries = ((ChannelsResult) ((DriverSession) presenter.getComponent()).channelsResult).entries;
                presenter.menuCache.n(entries);
                presenter.refreshSubject.onNext(unit);
                break;
            default:
                // Clears the cache's list and map and sets its flag before the refresh, so the
                // rebuild sees the emptied cache.
                androidx.emoji2.text.r_2 cache = presenter.menuCache;
                ((List) cache.c).clear();
                ((Map) cache.d).clear();
                cache.a = true;
                presenter.refreshSubject.onNext(unit);
        }
    }
}
