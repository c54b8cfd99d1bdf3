/*
 * Keeps the app's saved settings and signed-in user details as key–value pairs in the default
 * SharedPreferences file, behind one lazily created shared instance. Each getter reads one fixed
 * key and falls back to its own default when that key was never written. Each setter writes
 * through apply(), which updates the in-memory copy at once and saves to disk in the background,
 * so a get right after a set already sees the new value. MyApplication.getInstance() must return a
 * usable context before the first getInstance() call.
 */
package com.welmelix.nokat.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welmelix.nokat.common.MyApplication;

public class PrefsUtils {
    /**
     * These key strings are what is stored on the device. Renaming one makes earlier saved values
     * unreachable, because the getter then falls back to its default.
     */
    private static final String USER_TOKEN = "user_token";
    private static final String NOTIFICATION_STATUS = "notification_status";
    private static final String NIGHT_MODE_STATUS = "night_mode_status";
    private static final String CHANGE_FRIDAY_STATUS = "change_friday_status";
    private static final String ATHKAR_STATUS = "athkar_status";
    private static final String IS_SABAH_TIME_CHANGED = "sabah_time_changed";
    private static final String IS_MASA_TIME_CHANGED = "masa_time_changed";
    private static final String STUDENT_FULL_NAME = "full_name";
    private static final String ID = "id";
    private static final String STATUS_DETAILES = "status";
    private static final String USER_BLOCKED = "userBLOCKED";
    private static final String ADMIN = "admin";
    private static final String TEXT_SIZE = "text_size";
    private static final String SHOW_ADS = "ads_full_screen";
    private static final String WHICH_TABLE = "wich_table";
    private static final String PROFILE_IMAGE_CONTAINS = "profile_image";

    private SharedPreferences prefs;
    private static PrefsUtils instance;

    public void setUserToken(String token){
        prefs.edit().putString(USER_TOKEN, token).apply();
    }

    public String getUserToken(){
        // Falls back to a fixed non-empty string rather than null or empty, so an absent token
        // cannot be detected with an emptiness check.
        return  prefs.getString(USER_TOKEN,"Karim");
    }

    private PrefsUtils() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and one preferences
     * handle.
     */
    public static synchronized PrefsUtils getInstance() {

        if (instance == null) {
            instance = new PrefsUtils();
        }
        return instance;
    }

    public void setUserBlocked(String userBlocked) {

        prefs.edit().putString(USER_BLOCKED, userBlocked).apply();
    }

    public String getUserBlocked() {

        return prefs.getString(USER_BLOCKED, "user_blocked");
    }

    public boolean isAdmin() {

        return prefs.getBoolean(ADMIN, false);
    }

    public void setAdmin(boolean admin) {

        prefs.edit().putBoolean(ADMIN, admin).apply();
    }

    public String getStudentName() {

        return prefs.getString(STUDENT_FULL_NAME, "");
    }

    public void setStudentName(String studentName) {

        prefs.edit().putString(STUDENT_FULL_NAME, studentName).apply();
    }

    public String getId() {

        // Returns a fixed non-empty placeholder text when no id was stored.
        return prefs.getString(ID, "غير معروف!");
    }

    public void setId(String id) {

        prefs.edit().putString(ID, id).apply();
    }

    public String getStatusDetailes() {

        return prefs.getString(STATUS_DETAILES, "love");
    }

    public void setStatusDetailes(String statusDetailes) {

        prefs.edit().putString(STATUS_DETAILES, statusDetailes).apply();
    }

    /**
     * The boxed Boolean return is never null here, because getBoolean yields a primitive. The
     * setters unbox their argument, so passing null throws NullPointerException.
     */
    public Boolean getIsSabahTimeChanged() {

        return prefs.getBoolean(IS_SABAH_TIME_CHANGED, false);
    }

    public void setIsSabahTimeChanged(Boolean bool) {

        prefs.edit().putBoolean(IS_SABAH_TIME_CHANGED, bool).apply();
    }

    public Boolean getIsMasaTimeChanged() {

        return prefs.getBoolean(IS_MASA_TIME_CHANGED, false);
    }

    public void setIsMasaTimeChanged(Boolean bool) {

        prefs.edit().putBoolean(IS_MASA_TIME_CHANGED, bool).apply();
    }

    public Boolean getNotificationStatus() {

        // Defaults to true, as the Friday flag does; the other boolean flags default to false.
        return prefs.getBoolean(NOTIFICATION_STATUS, true);
    }

    public void setNotificationStatus(Boolean bool) {

        prefs.edit().putBoolean(NOTIFICATION_STATUS, bool).apply();
    }

    public Boolean getNightModeStatus() {

        return prefs.getBoolean(NIGHT_MODE_STATUS, false);
    }

    public void setNightModeStatus(Boolean bool) {

        prefs.edit().putBoolean(NIGHT_MODE_STATUS, bool).apply();
    }

    public Boolean getFridayStatus() {

        return prefs.getBoolean(CHANGE_FRIDAY_STATUS, true);
    }

    public void setFridayStatus(Boolean bool) {

        prefs.edit().putBoolean(CHANGE_FRIDAY_STATUS, bool).apply();
    }

    public Boolean getProfileImageContains() {

        return prefs.getBoolean(PROFILE_IMAGE_CONTAINS, false);
    }

    public void setProfileImageContains(Boolean bool) {

        prefs.edit().putBoolean(PROFILE_IMAGE_CONTAINS, bool).apply();
    }

    public int getTextSize() {

        // Defaults to 1 when never set; no range check is applied on write.
        return prefs.getInt(TEXT_SIZE, 1);
    }

    public void setTextSize(int textSize) {

        prefs.edit().putInt(TEXT_SIZE, textSize).apply();
    }

    public int getShowAds() {

        return prefs.getInt(SHOW_ADS, 0);
    }

    public void setShowAds(int showAds) {

        prefs.edit().putInt(SHOW_ADS, showAds).apply();
    }


    /**
     * The caller's string is used as the key itself, in the same file as the fixed keys. For
     * example, setListViewCount("x", 5) followed by getListViewCount("x") gives 5, and an unseen
     * key gives 0. A key that already holds a String or boolean makes getInt throw
     * ClassCastException.
     */
    public int getListViewCount(String in) {

        return prefs.getInt(in, 0);
    }

    public void setListViewCount(String in, int value) {

        prefs.edit().putInt(in, value).apply();
    }


    public String getWhichTable() {

        // Defaults to the same string as getStatusDetailes when unset.
        return prefs.getString(WHICH_TABLE, "love");
    }

    public void setWhichTable(String whichTable) {

        prefs.edit().putString(WHICH_TABLE, whichTable).apply();
    }






}
