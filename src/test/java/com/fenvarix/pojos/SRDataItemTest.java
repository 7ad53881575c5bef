/*
 * Checks how SRDataItem turns a JSON object of month names to values into a year figure and a
 * month figure, and into a map of month to text. The tests cover how empty or missing values
 * count, how the monthly average is taken, and how the constructor's flags choose rounding, dollar
 * or percent signs and hidden values.
 */
package com.fenvarix.pojos;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SRDataItemTest {

    private static JsonObject data(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static String shown(SRDataItem item) {
        return item.getYearData() + " " + item.getMonthData();
    }

    @Test
    public void emptyOrMissingValuesCountAsZeroAndStillAsMonths() {
        // "Total" is not a month and is left out; January 100, an empty March and a value-less May
        // give 100 over three months, so the month figure is 33.33.
        SRDataItem item = new SRDataItem("T", data("{\"January\":{\"k\":\"100\"},\"March\":{\"k\":\"\"},\"May\":{},\"Total\":{\"k\":\"9\"}}"),
                "k", false, false, true, false);
        assertEquals("100.00 33.33", shown(item));
        assertEquals("{January=100.00, March=0.00, May=0.00}", item.getMonthDataStringHm().toString());
        // An empty object gives zero for both figures rather than a division by zero.
        assertEquals("0.00 0.00", shown(new SRDataItem("T", new JsonObject(), "k", false, false, true, false)));
    }

    @Test
    public void roundsOrKeepsTwoDecimalsThenAddsDollarOrPercentUnlessHidden() {
        // 1235 in two months: 617.5 a month
        JsonObject data = data("{\"January\":{\"k\":\"1234.6\"},\"February\":{\"k\":0.4}}");
        // 1234.6 plus 0.4 is 1235, and the average of 617.5 rounds up to 618 when no decimals are
        // kept.
        assertEquals("1235 618", shown(new SRDataItem("T", data, "k")));
        // With the first flag on, both figures get a dollar sign and thousands grouping, still
        // rounded to whole numbers.
        assertEquals("$1,235 $618", shown(new SRDataItem("T", data, "k", true, false, false, false)));
        assertEquals("$1,235.00 $617.50", shown(new SRDataItem("T", data, "k", true, false, true, false)));
        assertEquals("1235.00% 617.50%", shown(new SRDataItem("T", data, "k", false, true, true, false)));
        // With the last flag on, the year figure shows as "-" while the month figure is still
        // shown.
        assertEquals("- $618", shown(new SRDataItem("T", data, "k", true, false, false, true)));
        SRDataItem hidden = new SRDataItem("T", data, "k", false, true, false, true, true, null, false);
        assertEquals("- -", shown(hidden));
        // Even with both figures hidden, the month map keeps each value rounded with a percent
        // sign: 1234.6 gives 1235% and 0.4 gives 0%.
        assertEquals("{January=1235%, February=0%}", hidden.getMonthDataStringHm().toString());
    }
}
