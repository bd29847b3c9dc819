/*
 * Holds a logger and an Environment whose navigator is kept as a plain Object; both are final, set
 * only by the constructors and not checked for null.
 */
package children;

import logging.Logger;

/** Opens child pages of a screen through its environment's navigator. */
public final class ChildManager {
    public final Logger logger;
    public final Environment environment;

    public ChildManager(Logger logger, Environment environment) {
        this.logger = logger;
        this.environment = environment;
    }

    public static final class Environment {
        public final Object navigator;

        public Environment(Object navigator) {
            this.navigator = navigator;
        }
    }
}
