/*
 * Abstract BaseWidget that adds no members of its own.
 */
package app.timeline;

import app.view.BaseWidget;

public abstract class TimeLineBase extends BaseWidget {
}
