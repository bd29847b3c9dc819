package inject;

/** Supplies an instance of the object graph. */
public interface Provider extends di.InstanceProvider, app.di.Provider {
    @Override
    Object get();
}
