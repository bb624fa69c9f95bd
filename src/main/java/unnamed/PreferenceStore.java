/*
 * Keeps app settings in one preferences DataStore named "watch", reached through a lazily created
 * singleton. Writes call updateDataAsync with a transform that copies the current preferences,
 * changes one typed key and returns the copy. Reads block until the store's current snapshot
 * arrives and fall back to the caller's default when the key is missing. The store and the
 * instance are static and are set together on the first getInstance call. Until then, writes are
 * dropped and reads return the default.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import cn.dradaria.common.utils.Logs;

import io.reactivex.rxjava3.core.Single;

public class PreferenceStore {
    private static PreferenceStore instance;
    private static RxDataStore<Preferences> dataStore;

    public static PreferenceStore getInstance(Context context) {

        // The context argument is not read; the store is built from AppUtils.getAppContext(), so
        // the no-argument overloads can pass null. Once the store is set, later calls reuse it and
        // the same instance.
        if (null == dataStore) {

            dataStore = new RxPreferenceDataStoreBuilder(AppUtils.getAppContext(),
                    "watch").build();

            instance = new PreferenceStore();
        }
        return instance;
    }


    public static PreferenceStore getInstance() {
        return getInstance(null);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static PreferenceStore getDefault() {
        return getInstance(null);
    }

    private PreferenceStore() {

    }

    public static void remove(String k) {
        if (null != dataStore) {
            // Calling subscribe() with no handlers starts the update and returns at once, without
            // waiting for the write or observing its result; each put method works the same way.
            dataStore.updateDataAsync(p -> removeAllTypes(k, p)).subscribe();
        }
    }

    /**
     * 移除该key已存在的值，按 String、Int、Boolean、Long、Float、Double 的顺序只移除第一个匹配的类型
     */
    private static Single<Preferences> removeAllTypes(String k, Preferences preferences) throws Throwable {
        MutablePreferences mutablePreferences = preferences.toMutablePreferences();
        // Each typed key with the same name is a separate entry. If a name is stored as both a
        // String and an Int, one call removes only the String entry.
        if (mutablePreferences.contains(PreferencesKeys.stringKey(k))){
            mutablePreferences.remove(PreferencesKeys.stringKey(k));
        }else if (mutablePreferences.contains(PreferencesKeys.intKey(k))){
            mutablePreferences.remove(PreferencesKeys.intKey(k));
        }else if (mutablePreferences.contains(PreferencesKeys.booleanKey(k))){
            mutablePreferences.remove(PreferencesKeys.booleanKey(k));
        }else if (mutablePreferences.contains(PreferencesKeys.longKey(k))){
            mutablePreferences.remove(PreferencesKeys.longKey(k));
        }else if (mutablePreferences.contains(PreferencesKeys.floatKey(k))){
            mutablePreferences.remove(PreferencesKeys.floatKey(k));
        }else if (mutablePreferences.contains(PreferencesKeys.doubleKey(k))){
            mutablePreferences.remove(PreferencesKeys.doubleKey(k));
        }
        // The edited copy is wrapped in a Single because updateDataAsync expects the transform to
        // return one. Its value becomes the new stored state.
        return Single.just(mutablePreferences);
    }

    public void putString(String k, String v) {
        if (null != dataStore) {
            dataStore.updateDataAsync(p -> writeString(k, v, p)).subscribe();
        }

    }

    public void putInt(String k, int v) {

        if (null != dataStore) {
            dataStore.updateDataAsync(p -> writeInt(k, v, p)).subscribe();
        }
    }


    public void putLong(String k, long v) {
        if (null != dataStore) {
            dataStore.updateDataAsync(p -> writeLong(k, v, p)).subscribe();
        }
    }


    public void putBoolean(String k, boolean v) {
        if (null != dataStore) {
            dataStore.updateDataAsync(p -> writeBoolean(k, v, p)).subscribe();
        }
    }

    public Boolean getBoolean(String k, boolean v) {
        Boolean defA = Boolean.valueOf(v);
        if (null != dataStore) {
            // blockingFirst makes the calling thread wait for the store's current snapshot, which
            // may include a disk read on first access; the other getters behave the same.
            return dataStore.data()
                    .map(p -> readBoolean(k, v, p)).blockingFirst();
        }
        return defA;
    }

    public int getInt(String k, int v) {
        int defA = v;
        if (null != dataStore) {
            return dataStore.data()
                    .map(p -> readInt(k, v, p)).blockingFirst();
        }
        return defA;
    }

    public long getLong(String k, Long l) {

        Long defA = l;
        if (null != dataStore) {
            return dataStore.data()
                    .map(p -> readLong(k, l, p)).blockingFirst();
        }
        return defA;
    }


    public String getString(String k, String v) {
        return getString2(k, v);
    }

    public String getString2(String k, String v) {
        String defA = v;
        if (null != dataStore) {
            return dataStore.data()
                    .map(p -> readString(k, v, p)).blockingFirst();
        }
        return defA;
    }


    private static Single<Preferences> writeString(String k, String v, Preferences p) throws Throwable {
        MutablePreferences mp = p.toMutablePreferences();
        mp.set(PreferencesKeys.stringKey(k), v);
        return Single.just(mp);
    }

    private static Single<Preferences> writeInt(String k, int v, Preferences p) throws Throwable {
        MutablePreferences mp = p.toMutablePreferences();
        mp.set(PreferencesKeys.intKey(k), v);
        return Single.just(mp);
    }

    private static Single<Preferences> writeBoolean(String k, boolean v, Preferences p) throws Throwable {
        MutablePreferences mp = p.toMutablePreferences();
        mp.set(PreferencesKeys.booleanKey(k), v);
        return Single.just(mp);
    }

    private static Single<Preferences> writeLong(String k, long v, Preferences p) throws Throwable {
        MutablePreferences mp = p.toMutablePreferences();
        mp.set(PreferencesKeys.longKey(k), v);
        return Single.just(mp);
    }

    private static String readString(String k, String v, Preferences p) throws Throwable {
        String r = p.get(PreferencesKeys.stringKey(k));
        // A missing key falls back to the default. If that default is also null, the result is ""
        // and a warning is logged, so absent "token" with default null returns "". getString
        // therefore returns null only when the store was never created.
        if (r == null) {
            r = v;
        }
        if (r == null) {
            Logs.warnWithTag("SpHelper", "getString(), key=" + k + ",invalid defValue:" + v);
            r = "";
        }
        return r;
    }

    private static Integer readInt(String k, int v, Preferences p) throws Throwable {
        Integer r = p.get(PreferencesKeys.intKey(k));
        if (r == null) {
            r = v;
        }
        return r;
    }

    private static Long readLong(String k, Long v, Preferences p) throws Throwable {
        Long r = p.get(PreferencesKeys.longKey(k));
        if (r == null) {
            r = v;
        }
        return r;
    }

    private static Boolean readBoolean(String k, boolean v, Preferences p) throws Throwable {
        Boolean r = p.get(PreferencesKeys.booleanKey(k));
        if (r == null) {
            r = v;
        }
        return r;
    }


}
