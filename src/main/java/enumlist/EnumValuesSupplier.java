/*
 * Function0 whose invoke returns EnumOption.values(), a new array on each call; INSTANCE is one
 * shared object built with arity 0.
 */
package enumlist;

import app.functions.FunctionBase;

import kotlin.jvm.functions.Function0;

public final class EnumValuesSupplier extends FunctionBase implements Function0 {
    public static final EnumValuesSupplier INSTANCE = new EnumValuesSupplier(0);

    public EnumValuesSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return EnumOption.values();
    }
}
