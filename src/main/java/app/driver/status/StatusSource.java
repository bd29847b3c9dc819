/*
 * Source of an untyped Observable of status updates.
 */
package app.driver.status;

import io.reactivex.rxjava3.core.Observable;

public interface StatusSource {
    Observable updates();
}
