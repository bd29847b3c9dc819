/*
 * Passes its ReceiverContext to BasePresenter and adds only a settable receiver data source.
 */
package broadcast.filters;

import datasource.DataSource;
import datasource.ReceiverContext;

import mvp.BasePresenter;

public final class ReceiverRegistry extends BasePresenter {

    public DataSource receiver;

    public ReceiverRegistry(ReceiverContext context) {
        super(context);
    }
}
