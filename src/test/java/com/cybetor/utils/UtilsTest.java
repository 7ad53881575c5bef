/*
 * Checks the money, percentage, number and date helpers, including how each treats input it can't
 * read.
 */
package com.cybetor.utils;

import org.junit.Test;

import java.text.ParseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class UtilsTest {

    @Test
    public void formatsMoneyAndPercentagesToTheCent() {
        assertEquals("$1,234,567.89", Utils.formatWithCurrency("1234567.89"));
        // Text that isn't a number formats as zero money.
        assertEquals("$0.00", Utils.formatWithCurrency("n/a"));
        assertEquals("$48,200", Utils.formatWithCurrency(48200, true, false));
        // A leading space is ignored, and the value gets two decimals.
        assertEquals("45.50%", Utils.formatWithPercentage(" 45.5"));
        // 4.5 / 38 * 100 is 11.842..., which rounds to 11.84.
        assertEquals(11.84, Utils.correctValue(4.5 / 38 * 100), 0);
    }

    @Test
    public void badNumbersCountAsZero() {
        for (String bad : new String[]{null, "", "abc"}) {
            // The input doubles as the failure message, so a failed case names itself.
            assertEquals(bad, 0f, Utils.parseFloat(bad), 0);
        }
    }

    @Test
    public void parseDateReadsRealDatesOnly() throws Exception {
        TimeUtils.FormattedDate date = TimeUtils.parseDate("2024-03-05", "yyyy-MM-dd");
        assertEquals("Tue 5 Mar 2024", date.dayName + " " + date.day + " " + date.month + " " + date.year);
        for (String bad : new String[]{"2024-02-30", "0000-00-00"}) {
            try {
                TimeUtils.parseDate(bad, "yyyy-MM-dd");
                fail(bad);
            } catch (ParseException expected) {
            }
        }
    }
}
