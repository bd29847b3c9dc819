/*
 * Supplies the OptionType constants as a no-argument function shared through INSTANCE; values()
 * returns a fresh array on each call.
 */
package options;

import kotlin.jvm.functions.Function0;

public final class EnumValuesFunction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final EnumValuesFunction INSTANCE = new EnumValuesFunction(0);

    @Override
    public final Object invoke() {
        return OptionType.values();
    }

    public EnumValuesFunction(int i) {
        super(i);
    }
}
