/*
 * Pins the output of TimeFormatUtils.timeFormatter.formatDuration for millisecond inputs:
 * two-digit minutes and seconds, an hours field only from one hour up, and leftover milliseconds
 * dropped.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatUtilsTest {

    @Test
    public void hoursShowOnlyWhenThereAreAny() {
        assertEquals("01:05", TimeFormatUtils.timeFormatter.formatDuration(65_000L));
        // 3,599,999 ms is one millisecond short of an hour, so no hours field appears and the
        // 0.999 s is cut, not rounded up.
        assertEquals("59:59", TimeFormatUtils.timeFormatter.formatDuration(3_599_999L));
        // 3,725,000 ms is 1 h, 2 min and 5 s.
        assertEquals("01:02:05", TimeFormatUtils.timeFormatter.formatDuration(3_725_000L));
        assertEquals("00:00", TimeFormatUtils.timeFormatter.formatDuration(999L));
    }
}
