package history;

import pages.PagePresenter;

/** The presenter of the driver's history page. */
public class HistoryPresenter extends PagePresenter {
    public static final int DEFAULT_MODE = 0;
}
