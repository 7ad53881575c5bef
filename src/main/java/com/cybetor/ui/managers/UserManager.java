package com.cybetor.ui.managers;

import android.content.Context;

import com.cybetor.models.Salon;
import com.cybetor.models.User;
import com.cybetor.utils.Globals;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The signed-in user, the user's salon and the related salons, read from the preferences where
 * sign-in stores them. Each is null when nobody is signed in.
 */
public class UserManager {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static User getCurrentUser() {
        return new Gson().fromJson(Globals.loadPreferences(context, "current_user"), User.class);
    }

    public static Salon getMySalon() {
        return new Gson().fromJson(Globals.loadPreferences(context, "my_salon"), Salon.class);
    }

    public static List<Salon> getRelatedSalons() {
        return new Gson().fromJson(Globals.loadPreferences(context, "related_salons"), new TypeToken<List<Salon>>() {}.getType());
    }
}
