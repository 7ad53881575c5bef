package com.cybetor.utils;

import android.content.Context;

import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.ui.managers.UserManager;

/**
 * Server addresses, each from a setting so that a run can point the app at another server.
 */
public class Config {

    static final String NOTES_URL = "https://notes.example/ws/";
    private static final String FORMS_URL = "https://forms.example/wsforms/";

    public static IntegrationTypeConstants getItConstants() {
        return UserManager.getMySalon().getIntegrationTypeConstants();
    }

    public static String getBaseUrl(Context context) {
        return setting(context, "base_url", getItConstants().getBaseUrl());
    }

    public static boolean isNewReportsUrlEmpty(Context context) {
        return Globals.loadPreferences(context, "new_reports_url").length() == 0;
    }

    /**
     * The new reports address, or the base address while that setting is empty.
     */
    public static String getNewReportsPrefixUrl(Context context) {
        return setting(context, "new_reports_url", getBaseUrl(context));
    }

    public static String getNotesUrl(Context context) {
        return setting(context, "notes_url", NOTES_URL);
    }

    public static String getFormsUrl(Context context) {
        return setting(context, "forms_url", FORMS_URL);
    }

    private static String setting(Context context, String key, String defaultValue) {
        String value = Globals.loadPreferences(context, key);
        return value.length() == 0 ? defaultValue : value;
    }
}
