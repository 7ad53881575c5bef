/*
 * Small static helpers for logging, toasts, and turning numeric text into money and percent
 * strings, where text that is missing or not a number reads as 0 rather than failing.
 */
package com.cybetor.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

public class Utils {

    private static final String TAG = "Salon";

    public static void log(Object tag, String msg) {
        // Uses the simple class name of the object passed, so callers pass themselves; a null tag
        // falls back to "Salon".
        Log.d(tag == null ? TAG : tag.getClass().getSimpleName(), msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * "1234.5" gives "$1,234.50"; text that is not a number counts as 0.
     */
    public static String formatWithCurrency(String value) {
        return formatWithCurrency(parseDouble(value), true);
    }

    public static String formatWithCurrency(double value, boolean withSymbol) {
        return formatWithCurrency(value, withSymbol, true);
    }

    public static String formatWithCurrency(double value, boolean withSymbol, boolean twoDecimals) {
        // With twoDecimals false, 1234.5 gives "$1,235"; a negative value gives "$-5.00", the sign
        // after the symbol.
        return (withSymbol ? "$" : "") + String.format(Locale.US, twoDecimals ? "%,.2f" : "%,.0f", value);
    }

    public static String formatWithPercentage(String value) {
        // "7.5" gives "7.50%"; the value is not scaled, so 0.5 gives "0.50%".
        return String.format(Locale.US, "%.2f%%", parseFloat(value));
    }

    /**
     * Rounds to two decimals, so 25.000000000000004 shows as 25.0.
     */
    public static double correctValue(double value) {
        // Math.round rounds halves up, so -0.125 becomes -0.12; it returns a long, so values
        // beyond about 9.2e16 are clamped.
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Missing or non-numeric text counts as 0.
     */
    public static float parseFloat(String value) {
        // Narrowed from double, so only about seven significant digits survive.
        return (float) parseDouble(value);
    }

    /**
     * As parseFloat, without a float's rounding of amounts such as 1234567.89.
     */
    static double parseDouble(String value) {
        try {
            // trim lets " 12 " read as 12; null throws NullPointerException and bad text
            // NumberFormatException, both caught as 0.
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
