/*
 * Keeps two name properties in step: nameSubject holds a name being applied, and savedNameSubject
 * holds the selected one. After each call, at most one of them carries a non-null name.
 */
package app.map;

import app.AppScope;

import functions.IndexedFunction;

import java.util.function.Function;

import mvp.Property;

public abstract class SelectionPresenter extends ModelPresenter {

  public final Property nameSubject = createProperty(new IndexedFunction(25));
  public final Property savedNameSubject = createProperty(new IndexedFunction(26));

  public String selectedName;

  public SelectionPresenter(final AppScope app, final Function modelApply, final String modelKey) {
    super(app, modelApply, modelKey);
  }

  public final void setSelectedName(final String name) {
    if (name != null) {
      nameSubject.set(null);
    }

    selectedName = name;
    savedNameSubject.set(name);
  }

  public final void applyName(final String name) {
    if (name != null) {
      savedNameSubject.set(null);
      nameSubject.set(name);
    } else {
      nameSubject.set(null);

      // Clearing the applied name restores the saved selection, if there is one.
      if (selectedName != null) {
        savedNameSubject.set(selectedName);
      }
    }
  }
}
