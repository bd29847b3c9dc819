package signals

/** A click, carried as a value with no data. */
object Click
