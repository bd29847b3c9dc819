/*
 * Fills orders-screen list rows using the formatters of the ScreenPresenter given at construction.
 * The first bind turns a HeaderItem into a title of weekday plus date. The second fills a
 * TransactionItemView from a TransactionItem: time, first and last route names, an extra-count
 * badge and a status subtitle. One binder instance serves both row kinds.
 */
package app.orders2;

import views.HeaderItemView;
import views.TransactionItemView;

import components.BadgeView;
import components.LabelView;

import list.ItemBinder;
import list.ItemCallbacks;
import list.ListItem;
import list.ListItemView;
import list.ViewBinder;

import app.format.DateFormatSet;
import app.format.FormatterContext;

import app.timeline.ToggleBinder;

import suggest.SuggestionMapper;

import app.credit.ScreenPresenter;

import app.ui.contract.ViewState;

import text.AddressFormatter;

import mvp.FormattingPresenter;

import app.util.LocalizedName;

import java.util.Calendar;

public final class TransactionBinder implements ItemBinder, ViewBinder {

    /**
     * Source of formatters and of the pending SuggestionMapper that names routes.
     */
    public final ScreenPresenter presenter;

    public TransactionBinder(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    @Override
    public final void bind(ListItem listItem, ItemCallbacks itemCallbacks) {
        HeaderItem headerItem = (HeaderItem) listItem;
        ItemListener itemListener = (ItemListener) itemCallbacks;
        String str;
        FormattingPresenter formattingPresenter = this.presenter;
        formattingPresenter.getClass();
        long timestamp = headerItem.timestamp;
        DateFormatSet dateFormats = formattingPresenter.formatters.getDateFormats();
        String day = AddressFormatter.capitalize(dateFormats.weekdayFormat.format(Long.valueOf(timestamp)));
        // One Calendar in the default time zone serves twice: first it reads the item's year, then
        // it is reset to now to read the current year.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        int year = instance.get(Calendar.YEAR);
        instance.setTimeInMillis(System.currentTimeMillis());
        // The year is only shown for dates outside the current year.
        if (year == instance.get(Calendar.YEAR)) {
            str = dateFormats.dateNoYearFormat.format(Long.valueOf(timestamp));
        } else {
            str = dateFormats.dateLongFormat.format(Long.valueOf(timestamp));
        }
        LabelView titleLabel = ((HeaderItemView) itemListener).title;
        titleLabel.getClass();
        // The title comes out as weekday, comma, date; e.g. an item from an earlier year uses the
        // long date format, one from this year the format without a year.
        titleLabel.setText(day + ", " + str);
    }

    @Override
    public final void bind(Object obj, ListItemView listItemView) {
        TransactionItem transactionItem = (TransactionItem) obj;
        TransactionItemView transactionItemView = (TransactionItemView) ((ItemView) listItemView);
        ScreenPresenter screenPresenter = this.presenter;
        screenPresenter.getClass();
        Long date = transactionItem.date;
        FormatterContext formatterContext = screenPresenter.formatters;
        String str = null;
        // A missing date yields a null time label rather than a failure.
        if (date != null) {
            str = formatterContext.getDateFormats().timeFormat.format(date);
        }
        LabelView timeLabel = transactionItemView.timeLabel;
        timeLabel.getClass();
        timeLabel.setText(str);
        // Both routes are named through the presenter's SuggestionMapper. Only the debit name is
        // treated as optional: when it is null the whole debit row is hidden.
        LocalizedName creditName = ((SuggestionMapper) screenPresenter.pending).buildResult(transactionItem.credit);
        LabelView creditLabel = transactionItemView.creditLabel;
        String creditText = creditName.getName();
        creditLabel.getClass();
        creditLabel.setText(creditText);
        LocalizedName debitName = ((SuggestionMapper) screenPresenter.pending).buildResult(transactionItem.debit);
        transactionItemView.debitRow.setVisible(debitName != null);
        LabelView debitLabel = transactionItemView.debitLabel;
        String debitText = debitName != null ? debitName.getName() : null;
        debitLabel.getClass();
        debitLabel.setText(debitText);
        LabelView extraLabel = transactionItemView.extraLabel;
        BadgeView badgeView = transactionItemView.extraBadge;
        int i = transactionItem.position;
        // Above 2, a badge shows position minus 2, formatted and pluralized for that number; e.g.
        // 5 shows 3 in the plural form for 3. A position of 2 or less hides the badge and clears
        // the label.
        if (i > 2) {
            badgeView.setVisible(true);
            i -= 2;
            String formatPlural = formatterContext.getTranslations().formatPlural(formatterContext.getNumberFormatter().formatInt(i), formatterContext.getRegionData().pluralCategory(i));
            extraLabel.getClass();
            extraLabel.setText(formatPlural);
        } else {
            badgeView.setVisible(false);
            extraLabel.getClass();
            extraLabel.setText(null);
        }
        ViewState viewState = transactionItem.status;
        ToggleBinder toggleBinder = transactionItemView.subtitleView;
        // The subtitle takes its state from status and is hidden unless
        // AddressFormatter.isNotEmpty accepts the text, e.g. the null subtitle TransactionItem
        // sets for a missing or zero fare.
        toggleBinder.setState(viewState);
        String str2 = transactionItem.subtitle;
        toggleBinder.setText(str2);
        toggleBinder.setVisible(AddressFormatter.isNotEmpty(str2));
    }
}
