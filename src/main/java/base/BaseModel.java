package base;

/** Base of the app's value types. */
public abstract class BaseModel {
}
