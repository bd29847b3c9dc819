/*
 * Page view that can additionally render a DetailsModel when given one.
 */
package app.ui.contract;

import details.DetailsModel;

public interface DetailScreen extends PageView {

    void showDetails(DetailsModel detailsModel);
}
