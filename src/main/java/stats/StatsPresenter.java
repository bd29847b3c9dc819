package stats;

import app.format.FormatterContext;

/** Shows the driver's statistics, formatted with formatters. */
public final class StatsPresenter {
    public final FormatterContext formatters;

    public StatsPresenter(FormatterContext formatters) {
        this.formatters = formatters;
    }
}
