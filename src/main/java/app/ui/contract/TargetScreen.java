/*
 * Base view that renders a TargetInfo and can be refreshed.
 */
package app.ui.contract;

import target.TargetInfo;

public interface TargetScreen extends BaseView {

    void showTarget(TargetInfo targetInfo);

    void refresh();

}
