package config;

import java.util.Set;

/** The payment method types that may be offered. */
public final class FilterConfig {
    public final Set methods;

    public FilterConfig(Set methods) {
        this.methods = methods;
    }
}
