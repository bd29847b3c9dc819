/*
 * Unboxes its argument, which must be an Integer, to an int; every mode value takes the same cast,
 * so mode never changes the result.
 */
package broadcast.filters;

import java.util.function.ToIntFunction;

public final class IntIdentity implements ToIntFunction {
    public final int mode;

    public IntIdentity(int typeId) {
        this.mode = typeId;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.mode){
            case 0:
                return ((Integer) obj).intValue();
            default:
                return ((Integer) obj).intValue();
        }
    }
}
