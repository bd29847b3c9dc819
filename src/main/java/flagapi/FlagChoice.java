package flagapi;

import flagimpl.DefaultFlag;

/** What a feature flag chose: the default behaviour or the flag's active one. */
public interface FlagChoice {
    DefaultFlag DEFAULT = new DefaultFlag(false);
    FlagChoice ACTIVE = new DefaultFlag(true);
}
