// Stand-in for the Baidu Map SDK (no registry serves it): SDK start-up. It only keeps the
// application context, the consent flag and the coordinate type for the plain map stand-in.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static boolean agreed;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context ctx, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    /** The context given to initialize or, failing that, to the first MapView. */
    public static Context getContext() {
        return context;
    }

    /** Used by the map view when initialize was not called. */
    public static void rememberContext(Context ctx) {
        if (context == null) initialize(ctx);
    }
}
