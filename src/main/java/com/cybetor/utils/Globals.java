/*
 * Shared static helpers: reading preferences as text, a plain alert and a non-cancelable loading
 * dialog, debug logging, the notes list address, and the lookup from a service type to the graph
 * type that the signed-in salon's integration names. The graph lookups go through
 * Config.getItConstants, which reads the salon stored at sign-in, so they need a signed-in salon.
 * STAFF_NOTE_LIST starts from the built-in notes address when the class loads and is replaced by
 * MainActivity from the notes_url setting.
 */
package com.cybetor.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.models.requests.ServiceType;

public class Globals {

    /**
     * The notes list address; the staff id is appended. The launcher points it at the notes_url
     * setting.
     */
    public static String STAFF_NOTE_LIST = noteListUrl(Config.NOTES_URL);

    /**
     * A notes base ending in "ws/" gives "ws/staff_note_list/?staff_id=", ready for a staff id to
     * be appended.
     */
    public static String noteListUrl(String notesUrl) {
        return notesUrl + "staff_note_list/?staff_id=";
    }

    /**
     * A missing preference reads as "".
     */
    public static String loadPreferences(Context context, String key) {
        // Reads the app's default shared preferences, the same store that Config and UserManager
        // read through this method.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void showAlert(Context context, String title, String message) {
        // A dialog with one OK button that only closes it; it is shown at once and nothing is
        // returned.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static ProgressDialog createProgressDialog(Context context) {
        // Not shown here: the caller shows and dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // The back button can't close it while work is running.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void Log(String msg) {
        Log.d("Globals", msg);
    }

    /**
     * The signed-in salon's owner graph type for a service type; an unknown one is sent as it is.
     */
    public static String getOwnerGraphType(@ServiceType String serviceType) {
        // The constants are read again on each call; with no stored salon, getMySalon is null and
        // this line throws NullPointerException.
        IntegrationTypeConstants c = Config.getItConstants();
        // A String switch compares with equals, so a null serviceType throws NullPointerException
        // here.
        switch (serviceType) {
            case ServiceType.SERVICE: return c.getOiggtService();
            case ServiceType.RETAIL: return c.getOiggtRetail();
            case ServiceType.TOTAL_REVENUE: return c.getOiggtTotalRevenue();
            case ServiceType.COLOR: return c.getOiggtColor();
            case ServiceType.RPCT: return c.getOiggtRpct();
            case ServiceType.GIFT_CARDS: return c.getOiggtGiftCards();
            case ServiceType.REBOOK: return c.getOiggtRebook();
            // BOOKED maps to the owner's percent-booked type, while the staff lookup uses its
            // plain booked type.
            case ServiceType.BOOKED: return c.getOiggtPercentbooked();
            case ServiceType.NEW_GUEST: return c.getOiggtNewcustomer();
            case ServiceType.REPEAT_GUEST: return c.getOiggtExistingcustomer();
            // PREBOOK, AVG_SERVICE_TICKET and AVG_RETAIL_TICKET have no owner case and reach here,
            // so they go out unchanged.
            default: return serviceType;
        }
    }

    /**
     * The signed-in salon's staff graph type for a service type; an unknown one is sent as it is.
     */
    public static String getStaffGraphType(@ServiceType String serviceType) {
        IntegrationTypeConstants c = Config.getItConstants();
        switch (serviceType) {
            case ServiceType.SERVICE: return c.getSiggtService();
            case ServiceType.RETAIL: return c.getSiggtRetail();
            case ServiceType.PREBOOK: return c.getSiggtPreBook();
            case ServiceType.REBOOK: return c.getSiggtReBook();
            case ServiceType.BOOKED: return c.getSiggtBooked();
            case ServiceType.RPCT: return c.getSiggtRpct();
            case ServiceType.COLOR: return c.getSiggtColor();
            case ServiceType.AVG_SERVICE_TICKET: return c.getSiggtAvgServiceTicket();
            case ServiceType.AVG_RETAIL_TICKET: return c.getSiggtAvgRetailTicket();
            // NEW_GUEST, REPEAT_GUEST, TOTAL_REVENUE and GIFT_CARDS have no staff case and come
            // back unchanged.
            default: return serviceType;
        }
    }
}
