/*
 * Stand-in for the nubia/ZTE push client's set-up, an outside push service that is not rebuilt.
 */
package unnamed;

import android.content.Context;

public final class NubiaPushBuilder {
    public NubiaPushBuilder(Context context) {
    }

    public void build() {
    }
}
