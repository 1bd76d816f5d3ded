/*
 * Wraps the app's private SharedPreferences file. The typed getters and setters read and write
 * single keys, and a key that was never set reads as "" or false; Gson stores whole objects as
 * JSON strings. Label lookups go through labels(). It parses the JSON stored under LANGUAGE_JSON
 * and falls back to the bundled asset when nothing is stored or the stored text won't parse. Both
 * parsed label objects are cached in static fields that every instance shares, guarded by the
 * class lock, so creating many managers adds no parsing.
 */
package com.lordaza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The signed-in user's values, kept in SharedPreferences, and the user's labels: from the
 * language JSON kept under LANGUAGE_JSON, or from the English labels that ship in assets.
 */
public class PreferenceManager {
    public static final String PREF_NAME = "lordaza";
    public static final String BASE_URL = "base_url";
    public static final String API_KEY = "api_key";
    public static final String REGISTERED_USER_ID = "registered_user_id";
    public static final String SOCIETY_ID = "society_id";
    public static final String SOCIETY_NAME = "society_name";
    public static final String UNIT_ID = "unit_id";
    public static final String BLOCK_ID = "block_id";
    public static final String FLOOR_ID = "floor_id";
    public static final String LANGUAGE_ID = "language_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String CHAT_USER_ID = "chat_user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_GENDER = "user_gender";
    public static final String NO_DATA_ICON = "no_data_icon";
    public static final String LANGUAGE_JSON = "language_json";
    public static final String LOGIN_SESSION = "login_session";
    public static final String FIRST_SESSION = "first_session";
    public static final String COMPLETE_PROFILE = "complete_profile";
    // Where push messages are posted.
    public static final String PUSH_URL = "push_url";
    /**
     * This is the asset name of the built-in labels; they are parsed at most once and kept in
     * defaultLabels for the life of the process.
     */
    private static final String DEFAULT_LABELS = "language.json";
    private static JSONObject defaultLabels;
    // The stored language JSON last read, and its labels: each label lookup reads them again.
    private static String storedJson;
    /**
     * This is null when storedJson failed to parse, which sends labels() to the built-in labels
     * until a different JSON is stored.
     */
    private static JSONObject storedLabels;

    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        // The application context is kept, so an instance that outlives a screen does not hold
        // that screen's activity; defaultLabels only needs it for getAssets.
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getKeyValueString(String key) {
        // A missing key reads as "", never null, so callers test isEmpty rather than null.
        return preferences.getString(key, "");
    }

    public void setKeyValueString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getKeyValueBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setKeyValueBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        // The default is null, so a missing key hands Gson a null string and the method returns
        // null instead of an object.
        return new Gson().fromJson(preferences.getString(key, null), type);
    }

    public void setObject(String key, Object value) {
        // The object is stored as a JSON string under the same key, so getObject with the matching
        // class reads it back.
        setKeyValueString(key, new Gson().toJson(value));
    }

    public String getBaseUrl() {
        return getKeyValueString(BASE_URL);
    }

    public void setBaseUrl(String baseUrl) {
        setKeyValueString(BASE_URL, baseUrl);
    }

    public String getApiKey() {
        return getKeyValueString(API_KEY);
    }

    public String getRegisteredUserId() {
        return getKeyValueString(REGISTERED_USER_ID);
    }

    public void setRegisteredUserId(String userId) {
        setKeyValueString(REGISTERED_USER_ID, userId);
    }

    public String getSocietyId() {
        return getKeyValueString(SOCIETY_ID);
    }

    public void setSocietyId(String societyId) {
        setKeyValueString(SOCIETY_ID, societyId);
    }

    public void setSocietyName(String societyName) {
        setKeyValueString(SOCIETY_NAME, societyName);
    }

    public String getUnitId() {
        return getKeyValueString(UNIT_ID);
    }

    public String getBlockId() {
        return getKeyValueString(BLOCK_ID);
    }

    public String getFloorId() {
        return getKeyValueString(FLOOR_ID);
    }

    public String getLanguageId() {
        return getKeyValueString(LANGUAGE_ID);
    }

    public String getCountryID() {
        return getKeyValueString(COUNTRY_ID);
    }

    public String getChatUserId() {
        return getKeyValueString(CHAT_USER_ID);
    }

    public String getUserName() {
        return getKeyValueString(USER_NAME);
    }

    public void setUserGender(String gender) {
        setKeyValueString(USER_GENDER, gender);
    }

    public String getNoDataIcon() {
        return getKeyValueString(NO_DATA_ICON);
    }

    public void setLoginSession() {
        // This only ever sets the flag to true; logoutAlert in Tools removes it by clearing the
        // whole preferences file.
        setKeyValueBoolean(LOGIN_SESSION, true);
    }

    public void setFirstSession(boolean firstSession) {
        setKeyValueBoolean(FIRST_SESSION, firstSession);
    }

    public void setCompleteProfile(boolean completeProfile) {
        setKeyValueBoolean(COMPLETE_PROFILE, completeProfile);
    }

    public String getJSONKeyStringObject(String key) {
        // optString turns numbers and booleans into text and gives "" for an absent key, so this
        // never returns null.
        return labels().optString(key, "");
    }

    public JSONArray getJSONKeyArrayObject(String key) {
        // This gives null when the key is absent or its value is not an array;
        // Tools.getStringArray passes that null through.
        return labels().optJSONArray(key);
    }

    private JSONObject labels() {
        // The stored value is read on every lookup, so a new language JSON saved with
        // setKeyValueString takes effect on the next call.
        String json = getKeyValueString(LANGUAGE_JSON);
        if (!json.isEmpty()) {
            JSONObject labels = storedLabels(json);
            // A stored JSON that doesn't parse comes back as null and falls through to the
            // built-in labels.
            if (labels != null) return labels;
        }
        return defaultLabels(context);
    }

    private static synchronized JSONObject storedLabels(String json) {
        // The whole string is compared with the last one seen, so an unchanged JSON is not parsed
        // again, including one that failed before.
        if (!json.equals(storedJson)) {
            try {
                storedLabels = new JSONObject(json);
            } catch (JSONException e) {
                Tools.log("PreferenceManager", "language json: " + e.getMessage());
                storedLabels = null;
            }
            // The string is recorded even after a failure, so a bad JSON is logged once rather
            // than on every lookup.
            storedJson = json;
        }
        return storedLabels;
    }

    private static synchronized JSONObject defaultLabels(Context context) {
        // The built-in labels are loaded on the first fallback and then shared. When the load
        // fails the field stays null, so every later fallback tries again and throws again.
        if (defaultLabels == null) {
            try (InputStream in = context.getAssets().open(DEFAULT_LABELS)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The asset is copied in 8 KB chunks until read returns -1 at its end.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The bytes are decoded explicitly as UTF-8, so the platform's default charset
                // plays no part.
                defaultLabels = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            } catch (IOException | JSONException e) {
                // A missing or malformed asset is not recovered from; the exception reaches
                // whoever asked for a label.
                throw new IllegalStateException("labels missing: " + DEFAULT_LABELS, e);
            }
        }
        return defaultLabels;
    }
}
