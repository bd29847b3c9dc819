package datasource;

/** The orders a list presenter shows. */
public interface OrderDataSource {
}
