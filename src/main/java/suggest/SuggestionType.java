/*
 * Three suggestion categories; the constructor takes a key string but does not store it.
 */
package suggest;

public enum SuggestionType {
	CARDS("CARDS"),
	STOPS("STOPS"),
	PLACES("PLACES");

	SuggestionType(final String key) {
	}
}
