/*
 * Tests the resource-backed strings against the app's resources under Robolectric's default en-US
 * configuration. It checks plain texts, texts with arguments, locale and region tags, plural
 * choice by category, and a title asked for in a language with no resources of its own.
 */
package app.strings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidResourceStringsTest {
    private final ResourceStrings strings = new AndroidResourceStrings(RuntimeEnvironment.getApplication().getResources());

    @Test
    public void textsComeFromTheStringResources() {
        assertEquals("OK", strings.ok());
        assertEquals("Passenger Ann", strings.passengerTitle("Ann"));
        assertEquals("Enter 1 to 4 passengers", strings.passengerRangeError("1", "4"));
        assertEquals("en-US", strings.localeTag());
        assertEquals("US", strings.regionTag());
    }

    @Test
    public void pluralsFollowTheCategoryAndFallBackToOther() {
        // The category string chooses the form: one gives the singular and other the plural. two,
        // which English has no form for, falls back to the plural.
        assertEquals("+1 stop", strings.formatRange("1", "one"));
        assertEquals("+3 stops", strings.formatRange("3", "other"));
        assertEquals("+2 points", strings.formatPlural("2", "two"));
    }

    @Test
    public void aTextInALanguageWithoutItsResourcesIsTheDefault() {
        // Arabic has no resources here, so the default text is returned.
        assertEquals("Taxi preorder", strings.futureOrderTitle("ar"));
    }
}
