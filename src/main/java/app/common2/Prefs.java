/*
 * Wraps two private SharedPreferences files: one holds plain strings, booleans, ints and longs,
 * and the other holds any other Serializable value as Base64 text of its Java serialization. put
 * routes a value by its type and clears the key from the file it does not use. get reads the
 * object file first and then falls back to the plain file. Each write is committed synchronously,
 * and AppEnvironment.appContext must be set before any call.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import app.common.AppEnvironment;
import app.common.Constants2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's SharedPreferences ("PelrimexCommonPreferences"). Strings, booleans and numbers are
 * kept as plain entries; other Serializable values are kept serialized in a second file.
 */
public class Prefs {

	private static SharedPreferences prefs() {
		return AppEnvironment.appContext.getSharedPreferences(
				Constants2.StringConstants.PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Same name with "Objects" appended, so serialized values never share a key space with the
	 * typed entries.
	 */
	private static SharedPreferences objects() {
		return AppEnvironment.appContext.getSharedPreferences(
				Constants2.StringConstants.PREFERENCES_NAME + "Objects", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		// commit blocks until the write finishes and returns whether it succeeded, which is
		// ignored here.
		prefs().edit().putString(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static long getLong(String key, long defValue) {
		return prefs().getLong(key, defValue);
	}

	public static void putLong(String key, long value) {
		prefs().edit().putLong(key, value).commit();
	}

	/**
	 * Stores a value under the key; null removes it. String/Boolean/Integer/Long values are
	 * readable through the typed getters too.
	 */
	public static void put(String key, Serializable value) {
		if (value == null) {
			prefs().edit().remove(key).commit();
			objects().edit().remove(key).commit();
		} else if (value instanceof String) {
			// Clearing the object entry first matters because get prefers it; a stale serialized
			// value would otherwise hide the new string.
			objects().edit().remove(key).commit();
			putString(key, (String) value);
		} else if (value instanceof Boolean) {
			objects().edit().remove(key).commit();
			putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			objects().edit().remove(key).commit();
			putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			objects().edit().remove(key).commit();
			putLong(key, (Long) value);
		} else {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bytes);
				out.writeObject(value);
				out.close();
				// NO_WRAP keeps the Base64 text on one line, and get decodes with the same flag.
				objects().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
			} catch (Exception e) {
				// On a serialization failure nothing is written, so any earlier value under the
				// key stays.
				Log.e(Constants2.StringConstants.LOG_TAG, "Prefs.put", e);
			}
		}
	}

	/**
	 * Reads a value stored by put; null if there is none.
	 */
	public static Object get(String key) {
		String text = objects().getString(key, null);
		if (text == null) {
			// With no serialized value, this returns the plain entry boxed (for example an Integer
			// after putInt) or null.
			return prefs().getAll().get(key);
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG, "Prefs.get", e);
			// Decode or class errors are logged and read as absent.
			return null;
		}
	}
}
