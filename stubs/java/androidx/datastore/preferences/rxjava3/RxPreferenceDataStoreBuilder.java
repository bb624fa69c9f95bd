/*
 * Stand-in for androidx.datastore:datastore-preferences-rxjava3 (RxPreferenceDataStoreBuilder),
 * which no registry here serves. It builds the served preferences DataStore in the app's
 * datastore/<name>.preferences_pb file and wraps it in the RxDataStore stand-in.
 */
package androidx.datastore.preferences.rxjava3;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

public final class RxPreferenceDataStoreBuilder {
    private final Context context;
    private final String name;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
    }

    public RxDataStore<Preferences> build() {
        return new RxDataStore<>(PreferenceDataStoreFactory.INSTANCE.create(
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, name)));
    }
}
