/*
 * Provides a static string key-value store backed by an AndroidX DataStore preferences file named
 * "care", which is created lazily from the app context on first use. Reads block the calling
 * thread until the current preferences snapshot is emitted. Writes are submitted asynchronously,
 * and the caller does not wait for them.
 */
package cn.dradaria.common.utils;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import io.reactivex.rxjava3.core.Single;

import unnamed.AppUtils;
import io.reactivex.rxjava3.functions.Function;

public class CarePreferences {

    private static RxDataStore<Preferences> dataStore;

    private static void ensureInitialized() {
        if (dataStore == null) {
            initDataStore();
        }
    }

    public static void initDataStore() {
        if (dataStore == null) {
            Context context = AppUtils.getAppContext();
            // The store is built only once; later calls find dataStore set and skip this.
            dataStore = new RxPreferenceDataStoreBuilder(context, CAREPrefFileName).build();
        }
    }


    public static String getString(String Key) {
        ensureInitialized();
        // A missing key yields the empty string, because that is passed on as the default.
        return dataStore == null ? "" : getString(Key, "");
    }

    public static String getString(String Key, String defaultValue) {
        ensureInitialized();
        if (dataStore == null) return defaultValue;
        // data() emits preference snapshots, and blockingFirst takes the current one, so this call
        // waits for the store to load.
        return dataStore
                .data()
                .map(prefs -> readValue(Key, defaultValue, prefs))
                .blockingFirst();
    }

    public static void putString(String Key, String Value) {
        ensureInitialized();
        if (dataStore != null) {
            // The subscription has no handlers and is not awaited, so this method returns before
            // the write completes.
            dataStore
                    .updateDataAsync((Function<Preferences, Single<Preferences>>) prefs -> writeValue(Key, Value, prefs))
                    .subscribe();
        }
    }


    private static String readValue(String Key, String defValue, Preferences prefs) throws Throwable {
        String value = prefs.get(PreferencesKeys.stringKey(Key));
        return value != null ? value : defValue;
    }

    private static Single<Preferences> writeValue(String Key, String Value, Preferences prefs) throws Throwable {
        // Preferences is read-only, so the snapshot is copied to a mutable form. set overwrites
        // any existing value for the key.
        MutablePreferences mutablePrefs = prefs.toMutablePreferences();
        mutablePrefs.set(PreferencesKeys.stringKey(Key), Value);
        return Single.just(mutablePrefs);
    }

    private static final String CAREPrefFileName = "care";
}
