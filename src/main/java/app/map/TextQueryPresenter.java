/*
 * Publishes each text query as a QueryEvent on queryStream.
 */
package app.map;

import app.AppScope;

import factories.IndexedFactory;

import java.util.function.Supplier;

import messaging.Messenger;

import mvp.Property;

import screens.BoundFunction;

public final class TextQueryPresenter extends BasePresenter {
  public static final int DEFAULT_MODE = 0;

  public final Property queryStream = createProperty(new BoundFunction(this, 6));

  public TextQueryPresenter(final AppScope app, final IndexedFactory request, final Messenger messaging) {
    super(app, request, messaging);
  }

  /**
   * Reads the text once and pairs it with its hashCode, the newQuery flag and the period before
   * setting queryStream; a null text throws NullPointerException at hashCode.
   */
  public final void emitQuery(final Supplier<String> textSupplier, final boolean newQuery, final long period) {
    final String  text  = textSupplier.get();
    final int     code  = text.hashCode();
    final QueryEvent cmd = new QueryEvent(text, code, newQuery, period);

    queryStream.set(cmd);
  }
}
