package mvp;

import app.format.FormatterContext;

/** A presenter that formats with the locale's formatters. */
public abstract class FormattingPresenter {
    public FormatterContext formatters;
}
