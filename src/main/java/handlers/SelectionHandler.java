package handlers;

import fields.TextValue;

/** The selection dialog's countdown text: the remaining seconds are shown on it. */
public class SelectionHandler extends TextValue {
}
