package printing;

import printing.defaults.DefaultFlag;

/** Options for printing a message: compact prints only its name, forField picks each field's form. */
public interface Flags {
    DefaultFlag defaultFlag = new DefaultFlag();

    boolean isCompact();

    FlagChoice forField(int field);
}
