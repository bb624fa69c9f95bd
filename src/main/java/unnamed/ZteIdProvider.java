package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the phone's advertising ids (OAID, VAID) from the vendor's device-id content provider at
 * the given URI; columns "oaid" and "vaid". Ids the provider lacks stay null.
 */
public class ZteIdProvider {
    private final String uri;
    private final int version;
    private String oaid;
    private String vaid;

    public ZteIdProvider(String uri, int version) {
        this.uri = uri;
        this.version = version;
    }

    /** Loads the ids once, or again when reload is set; mainThreadAllowed is kept for callers. */
    public synchronized void loadIds(Context context, boolean reload, boolean mainThreadAllowed) {
        if (!reload && (oaid != null || vaid != null)) {
            return;
        }
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                oaid = column(cursor, "oaid");
                vaid = column(cursor, "vaid");
            }
        } catch (RuntimeException e) {
            NubiaLog.logErrorTagged("ZteIdProvider", "query " + uri + " v" + version + ": " + e.getMessage());
        }
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }
}
