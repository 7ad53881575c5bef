/*
 * Splits a date string in a given pattern into the parts a date label shows: the short weekday
 * name, the day of month, the short month name and the year, all in US English.
 */
package com.cybetor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    /**
     * "2024-03-05" with "yyyy-MM-dd" gives Tue, 5, Mar, 2024.
     */
    public static FormattedDate parseDate(String date, String pattern) throws ParseException {
        // Calendar.getInstance and SimpleDateFormat both use the device's time zone, so the parsed
        // day does not shift.
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps names such as "Mar" parseable whatever the device language; text not
        // matching the pattern throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // A date that does not exist, such as 0000-00-00, is refused rather than rolled over.
        format.setLenient(false);
        calendar.setTime(format.parse(date));
        FormattedDate formattedDate = new FormattedDate();
        formattedDate.dayName = new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime());
        formattedDate.day = calendar.get(Calendar.DAY_OF_MONTH);
        formattedDate.month = new SimpleDateFormat("MMM", Locale.US).format(calendar.getTime());
        formattedDate.year = calendar.get(Calendar.YEAR);
        return formattedDate;
    }

    /**
     * Plain holder filled by parseDate; day runs from 1 to 31 and year is the full year.
     */
    public static class FormattedDate {
        public String dayName;
        public int day;
        public String month;
        public int year;
    }
}
