/*
 * Keeps an entered price as display text in costStream, which starts at zero formatted by
 * priceFormat, and holds an error message for that price.
 */
package app.map;

import functions.IndexedFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.function.Function;

import mappers.IndexedMapper;

import mvp.BaseProperty;

import scopes.ScreenScope;

public abstract class PriceFormatPresenter extends SelectionPresenter {
  public final DecimalFormat priceFormat;
  public final BaseProperty costStream;
  /** The error of the entered price; null for none. */
  public String error;

  public PriceFormatPresenter(final ScreenScope request,
                              final Function postProcessor) {
    super(request, postProcessor, null);

    costStream = createProperty(new IndexedFunction(14));

    // US symbols fix the separators regardless of the device locale: 0 formats as 0.00 and 1234.5
    // as 1,234.50.
    priceFormat = new DecimalFormat("###,##0.00", new DecimalFormatSymbols(Locale.US));
    costStream.set(priceFormat.format(0L));
  }

  public final Observable observeFormatted() {
    final PublishSubject subject = updates;
    // Each value from the inherited updates subject is mapped through an IndexedMapper bound to
    // this presenter.
    return subject.map(new IndexedMapper(this, 9));
  }

  public final void setPriceText(String text) {
    costStream.set(text);
  }

  public final void setError(String error) {
    this.error = error;
  }
}
