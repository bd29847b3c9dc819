package scheduling;

import app.map.overlay.ViewRefresher;

/** The map's delayed refresh: recenters the map once it runs. */
public final class PendingTask implements Runnable {
    public final ViewRefresher owner;
    public final int kind;
    public boolean posted;

    public PendingTask(ViewRefresher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        posted = false;
        owner.recenter();
    }
}
