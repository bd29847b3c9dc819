/*
 * Contract for a list-based page over BaseView. The boolean on each list call picks a mode such as
 * append or update-only, and errors, dialogs and new pages arrive as info objects.
 */
package app.ui.contract;

import app.pipeline.DialogInfo;
import app.pipeline.PageInfo;

import java.util.List;
import java.util.function.BiConsumer;

import target.ErrorInfo;

public interface PageView extends BaseView {

    void setSelection(List items, boolean selected);

    void addItems(List items, boolean append);

    void refresh();

    void updateItems(List items, boolean updateOnly);

    void setLoading(boolean loading);

    void showError(ErrorInfo error);

    void showDialog(DialogInfo dialogInfo);

    void forEachRow(BiConsumer consumer);

    void openPage(PageInfo pageInfo);
}
