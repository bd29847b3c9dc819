/*
 * List screen that additionally shows separate header and footer text.
 */
package app.ui.contract;

public interface HeaderFooterScreen extends ListScreen {

    void showFooter(String footer);

    void showHeader(String header);

}
