package printing.defaults;

import printing.FlagChoice;
import printing.Flags;

/** The default print options: not compact, every field printed in full. */
public final class DefaultFlag implements Flags {

    public DefaultFlag() {
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public FlagChoice forField(int field) {
        return FlagChoice.FULL;
    }
}
