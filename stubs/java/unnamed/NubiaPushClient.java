/*
 * Stand-in for the nubia/ZTE push client, an outside SDK. Registering hands the app to the push
 * channel that runs inside the app (cn.dradaria.neopush): a register_app command to its
 * NeoPushService, with the channel's credentials and a registration id made from the package.
 * The channel takes no alias of its own, so setAlias registers nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.dradaria.neopush.commons.BuildConfig;

public final class NubiaPushClient {
    public static final NubiaPushClient INSTANCE = new NubiaPushClient();

    private NubiaPushClient() {
    }

    public void register(Context context) {
        Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(PushDeviceUtils.getPushComponent(context));
        intent.putExtra("command", "register_app");
        intent.putExtra("appId", BuildConfig.NEOPUSH_APP_ID);
        intent.putExtra("appKey", BuildConfig.NEOPUSH_APP_KEY);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("reg_id", PushDeviceUtils.md5Hex(context.getPackageName() + BuildConfig.NEOPUSH_APP_ID));
        context.startService(intent);
    }

    public void setAlias(Context context, String alias) {
    }
}
