/*
 * Checks that BagEqualsFunction compares lists as multisets, where order doesn't matter but each
 * element's count does.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class BagEqualsFunctionTest {
    @Test
    public void comparesAsMultisets() {
        List<String> xxy = Arrays.asList("x", "x", "y");
        assertEquals(true, new BagEqualsFunction(xxy, Arrays.asList("x", "y", "x")).apply(xxy, xxy));
        // Same length and the same distinct values, but two y against one, so not equal.
        assertEquals(false, new BagEqualsFunction(xxy, Arrays.asList("x", "y", "y")).apply(xxy, xxy));
        assertEquals(false, new BagEqualsFunction(xxy, xxy).apply(xxy, Arrays.asList("x")));
    }
}
