/*
 * Publishes a title label as a LabelState through labelSubject. emitLabel sets the text, its hash
 * and visibility; clearText drops only the text; bind and detach turn a cleared state into null.
 */
package app.map;

import app.AppScope;

import factories.IndexedFactory;

import messaging.Messenger;

import mvp.Property;

import screens.BoundFunction;

import text.TextProvider;

import widgets.LabelWidget;
import widgets.Widget;

public final class TitleLabelPresenter extends BasePresenter {
  public static final int DEFAULT_MODE = 0;

  public final Property labelSubject = createProperty(new BoundFunction(this, 8));

  public TitleLabelPresenter(final AppScope application,
                             final IndexedFactory request,
                             final Messenger messaging) {
    super(application, request, messaging);
  }

  @Override
  public final void bind(final Widget notifier) {
    // Throws ClassCastException unless the widget is a LabelWidget.
    super.bind((LabelWidget) notifier);

    final LabelState state = (LabelState) labelSubject.value;

    // A state whose text was cleared is reset to null, so it does not carry over to the next
    // binding.
    if (state != null && state.text == null) {

      labelSubject.set(null);
    }
  }

  @Override
  public final void detach(final Object notifier) {
    super.detach(notifier);

    final LabelState state = (LabelState) labelSubject.value;

    if (state != null && state.text == null) {

      labelSubject.set(null);
    }
  }

  public final void emitLabel(final TextProvider first) {
    final String text  = (String) first.get();
    final int    code  = text.hashCode();
    // The count is the text's hashCode, so a null text throws NullPointerException here.
    final LabelState     label = new LabelState(text, code, true);

    labelSubject.set(label);
  }

  public final void clearText() {
    final LabelState label = (LabelState) labelSubject.value;

    if (label != null) {
      // Keeps count and visible so that only the text is removed; when there is no label yet,
      // nothing happens.
      labelSubject.set(new LabelState(null, label.count, label.visible));
    }
  }
}
