/*
 * An empty class with no members beyond those inherited from Object.
 */
package fields;

public class PageState {
}
