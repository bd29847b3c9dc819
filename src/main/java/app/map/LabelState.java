/*
 * Immutable holder for a label's text, a count and a visibility flag, all set once in the
 * constructor.
 */
package app.map;

public final class LabelState {
  public final String    text;
  public final Integer   count;
  public final boolean   visible;

  public LabelState(final String text, final Integer count, final boolean visible) {
    this.text    = text;
    this.count   = count;
    this.visible = visible;
  }
}
