package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identifies this app installation to the server: a random UUID made on first use and kept in
 * the "client" preferences.
 */
public final class ClientUtils {
    private ClientUtils() {
    }

    public static String getClientInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("client", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
