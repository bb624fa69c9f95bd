/*
 * Stand-in for the nubia/ZTE push client, an outside push service that is not rebuilt: it
 * registers nowhere.
 */
package unnamed;

import android.content.Context;

public final class NubiaPushClient {
    public static final NubiaPushClient INSTANCE = new NubiaPushClient();

    private NubiaPushClient() {
    }

    public void register(Context context) {
    }

    public void setAlias(Context context, String alias) {
    }
}
