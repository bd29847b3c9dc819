/*
 * Action whose run sets state to 3 on its first call, does nothing once state is 3, and throws
 * InterruptedException while state is 2.
 */
package suggest;

import io.reactivex.rxjava3.functions.Action;

public final class SingleRunAction implements Action {
    public int state;

    @Override
    public final void run() throws Throwable {
        switch (this.state) {
            case 2:
                throw new InterruptedException();
            case 3:
                break;
            default:
                this.state = 3;
                break;
        }
    }
}
