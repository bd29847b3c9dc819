package component;

import host.HostScope;

/** Told when the host scope that it lives in is released. */
public interface ComponentListener {
    void release(HostScope hostScope);
}
