package com.alvebex.hongtairecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The application. Holds the signed-in user (uid, open_id, phone) and the chosen location, all kept
 * in the SharedPreferences "app" across launches, and the list of open activities.
 */
public class App extends Application {
    /**
     * Keys of the location map.
     */
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String AREA = "area";

    private static final String KEY_UID = "uid";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_PHONE = "phone";

    private static App instance;

    private final ArrayList<Activity> allActivities = new ArrayList<>();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App get() {
        return instance;
    }

    /**
     * The App itself, usable wherever a Context is needed.
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * A Handler on the main thread. Context (android-all) already has an instance method of this
     * name, so it cannot be static: callers use App.get().getMainThreadHandler().
     */
    @Override
    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public ArrayList<Activity> getAllActivities() {
        return allActivities;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /**
     * "" when no one is signed in.
     */
    public String getUid() {
        return prefs().getString(KEY_UID, "");
    }

    public void setUid(String uid) {
        prefs().edit().putString(KEY_UID, uid).apply();
    }

    public String getOpen_id() {
        return prefs().getString(KEY_OPEN_ID, "");
    }

    public void setOpen_id(String open_id) {
        prefs().edit().putString(KEY_OPEN_ID, open_id).apply();
    }

    public String getPhoneNumber() {
        return prefs().getString(KEY_PHONE, "");
    }

    public void setPhoneNumber(String phoneNumber) {
        prefs().edit().putString(KEY_PHONE, phoneNumber).apply();
    }

    /**
     * The stored province, city and district under the keys above (null when none is stored:
     * UserRegisterActivity asks for a city while its city is null).
     */
    public Map<String, String> getLocation() {
        SharedPreferences sp = prefs();
        Map<String, String> location = new HashMap<>();
        location.put(PROVINCE, sp.getString(PROVINCE, null));
        location.put(CITY, sp.getString(CITY, null));
        location.put(AREA, sp.getString(AREA, null));
        return location;
    }

    public void setLocation(String province, String city, String area) {
        prefs().edit()
                .putString(PROVINCE, province)
                .putString(CITY, city)
                .putString(AREA, area)
                .apply();
    }
}
