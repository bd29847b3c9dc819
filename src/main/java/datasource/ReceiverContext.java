package datasource;

/** What a receiver presenter is built in. */
public interface ReceiverContext {
}
