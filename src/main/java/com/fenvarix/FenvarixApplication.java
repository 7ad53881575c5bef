/*
 * Gives UserManager the application context at start-up, before any screen reads the stored user.
 */
package com.fenvarix;

import android.app.Application;

import com.cybetor.ui.managers.UserManager;

public class FenvarixApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserManager.init(this);
    }
}
