// Stand-in for the sign-in service (the real one can't be had): stores a session file's user, salons and settings.
package com.fenvarix.stubs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class SignIn {

    public static void signIn(Context context, File sessionFile, String serverUrl) throws IOException {
        String text = new String(Files.readAllBytes(sessionFile.toPath()), StandardCharsets.UTF_8);
        JsonObject session = JsonParser.parseString(text).getAsJsonObject();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("current_user", session.get("user").toString())
                .putString("my_salon", session.get("salon").toString())
                .putString("related_salons", session.get("relatedSalons").toString())
                .putString("staff_id", session.getAsJsonObject("user").get("staffId").getAsString());
        for (Map.Entry<String, JsonElement> setting : session.getAsJsonObject("settings").entrySet()) {
            editor.putString(setting.getKey(), setting.getValue().getAsString().replace("{server}", serverUrl));
        }
        editor.commit();
    }
}
