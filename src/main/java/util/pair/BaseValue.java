/*
 * Base equality for value types: two instances are equal exactly when their runtime classes match,
 * leaving field comparison to subclasses.
 */
package util.pair;

import base.BaseModel;

public abstract class BaseValue extends BaseModel {
    public static final Object[] EMPTY = null;

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }
}
