/*
 * Wraps an enum value and a payload in a UiEvent by handing both to the superclass.
 */
package app.theme;

import uievent.UiEvent;

public final class EnumPair extends UiEvent {

  public EnumPair(Enum fieldsHolder, Object eventPayload) {
    super(fieldsHolder, eventPayload);
  }
}
