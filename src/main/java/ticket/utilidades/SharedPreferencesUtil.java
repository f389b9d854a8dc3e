/*
 * Static helpers that read and write booleans, strings and JSON-encoded lists in named
 * SharedPreferences files. Every method opens the file by name in MODE_PRIVATE and touches a
 * single key. The setters use commit, which writes to disk synchronously on the calling thread and
 * ignores the returned success flag. Lists are stored as a Gson JSON string and read back through
 * the fixed type below, whatever element type the caller asks for.
 */
package ticket.utilidades;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ticket.datamanager.banner.model.InfoBanner;

public class SharedPreferencesUtil {

    // Stored arrays are always deserialized as a list of banners
    private static final Type BANNER_LIST_TYPE = new TypeToken<ArrayList<InfoBanner>>() {
    }.getType();
    public static String SHARED_LAST_USER_LOGED = "SHARED_LAST_USER_LOGED";

    /**
     * Returns null when the key is absent, because the default is null and Gson's fromJson returns
     * null for null input. A caller asking for ArrayList<String> still receives InfoBanner
     * elements, so a ClassCastException shows up only when an element is used.
     */
    public static <E> ArrayList<E> getArray(Context context, String nameFile, String key) {
        SharedPreferences shareprefs = context.getSharedPreferences(nameFile, Context.MODE_PRIVATE);
        String value = shareprefs.getString(key, null);

        return new Gson().fromJson(value, BANNER_LIST_TYPE);
    }

    /**
     * Returns defaultValue when the key is absent. SharedPreferences throws ClassCastException if
     * the key holds a non-boolean value.
     */
    public static boolean getBoolean(Context context, String nameFile, String key,
                                     boolean defaultValue) {
        SharedPreferences shareprefs = context.getSharedPreferences(nameFile, Context.MODE_PRIVATE);
        return shareprefs.getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String nameFile, String key,
                                   String defaultValue) {
        SharedPreferences shareprefs = context.getSharedPreferences(nameFile, Context.MODE_PRIVATE);
        return shareprefs.getString(key, defaultValue);
    }

    /**
     * A null list is written as the JSON text "null", which getArray then reads back as null.
     */
    public static <E> void setArray(Context context, String nameFile, String key,
                                    ArrayList<E> value) {
        SharedPreferences shareprefs = context.getSharedPreferences(nameFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareprefs.edit();
        String jsonValue = new Gson().toJson(value);
        // Overwrites any earlier value under the same key, even one of another type.
        editor.putString(key, jsonValue);
        editor.commit();
    }

    public static void setBoolean(Context context, String nameFile, String key, boolean value) {
        SharedPreferences shareprefs = context.getSharedPreferences(nameFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareprefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setString(Context context, String nameFile, String key, String value) {
        SharedPreferences shareprefs = context.getSharedPreferences(nameFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareprefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
