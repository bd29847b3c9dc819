package datasource;

/** A source of broadcast data a receiver presenter reads. */
public interface DataSource {
}
