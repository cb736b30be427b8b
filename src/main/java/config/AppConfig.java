package config;

import android.content.SharedPreferences;

import org.json.JSONArray;

/**
 * Values shared by the activities and their listeners.
 */
public final class AppConfig {

    public static String packageName = "com.sstream.pro";
    /**
     * Every clickThreshold-th tap on an entry opens it after clickDelayMillis.
     */
    public static int clickThreshold = 3;
    public static long clickDelayMillis = 2000L;
    /**
     * The URL that PlayerActivity plays.
     */
    public static String streamUrl;
    /**
     * The saved entries as {"title","url"} objects, stored under "data" through editor.
     */
    public static JSONArray savedEntries = new JSONArray();
    public static SharedPreferences.Editor editor;
}
