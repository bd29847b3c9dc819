/*
 * Presenter whose view must be a ViewAttacher. While the view is attached, its showMessage holds a
 * callback bound to this presenter, and events go out through eventSubject.
 */
package app.map;

import app.AppScope;

import callbacks.IndexedCallback;

import factories.IndexedFactory;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.function.Consumer;
import java.util.function.Function;

import mvp.SubjectSource;

import app.ui.contract.ViewAttacher;

public abstract class SubjectPresenter extends MapPresenter implements SubjectSource {

  public Consumer                 listener;
  public final PublishSubject eventSubject = PublishSubject.create();

  public SubjectPresenter(final AppScope application,
                          final Function postEffectApply) {
    super(application, postEffectApply, new IndexedFactory(13));
  }

  @Override
  public final void attach(final Object attached) {
    final ViewAttacher view = (ViewAttacher) attached;
    // The base attach runs first, so the callback is registered on a view that is already
    // attached.
    super.attach(view);
    view.showMessage(new IndexedCallback(this, 20));
  }

  @Override
  public final void detach(final Object attached) {
    final ViewAttacher view = (ViewAttacher) attached;
    // The callback is unregistered before the base detach, the reverse of the attach order.
    view.showMessage(null);
    super.detach(view);
  }

  @Override
  public final Subject getEventSubject() {
    return eventSubject;
  }
}
