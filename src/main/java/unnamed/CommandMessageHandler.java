/*
 * Forwards the results of push commands (topics, aliases, unregistering) for a target app to the
 * push component, and records what it learns about that app's SDK along the way. Every result
 * sender first calls bindAndComplete, which briefly binds to the app's PushMessageHandler service
 * to read and store its SDK version, and only then sends the result from the completion callback.
 * The shared state is two SharedPreferences files: "reg_apps" holds per-package SDK versions and
 * "SetDeviceTime" holds the outcome of the last device registration. notifyUnregistered and
 * saveSetDeviceResult work directly, without the bind step.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import cn.dradaria.neopush.service.NeoPushService;

public class CommandMessageHandler {
    /**
     * Maps a command name to the numeric message type put into result bundles; for example
     * "set_alias" gives 19, and any name not listed, including null, gives -1.
     */
    private static int getMessageType(String commandName) {
        NubiaLog.logInfo("CommandMessageHandler getMessageType = " + commandName);
        if ("getTopics".equals(commandName)) {
            return 13;
        }
        if ("unset_topic".equals(commandName)) {
            return 17;
        }
        if ("set_alias".equals(commandName)) {
            return 19;
        }
        if ("unregister_app".equals(commandName)) {
            return 23;
        }
        if ("set_topic".equals(commandName)) {
            return 15;
        }
        return -1;
    }

    /**
     * Reads the target app's SDK version over a short-lived bind and then runs the callback, on
     * either the connected path or the 500 ms timeout path. On a null or empty package name it
     * returns at once, so the callback never runs and the caller's result is never sent.
     */
    public static void bindAndComplete(Context context, String pkgName, CompletionCallback callback) {
        NubiaLog.logInfoTagged("lihua", "package name " + pkgName);
        if (pkgName == null || pkgName.equals("")) {
            return;
        }
        // Posting the timeout needs a Looper, so a thread without one falls back to the main
        // looper; the connection callbacks and the timeout then run on that looper's thread.
        Handler handler = new Handler(Looper.myLooper() == null ? context.getMainLooper() : Looper.myLooper());
        final long start = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkgName, "cn.dradaria.neopush.sdk.PushMessageHandler"));
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                NubiaLog.logInfoTagged("lihua", "reboot recerver bind time dis = " + (System.currentTimeMillis() - start));
                // Clearing every pending message on this handler cancels the 500 ms timeout posted
                // below, so a successful bind does not also reset the stored version to 0.
                handler.removeCallbacksAndMessages(null);
                if (iBinder != null) {
                    IPushMessageHandler api = IPushMessageHandler.Stub.asInterface(iBinder);
                    try {
                        int sdkVersion = api.getVersion();
                        NubiaLog.logInfoTagged("lihua", "reboot receiver get sdk Version " + sdkVersion);
                        // The version is saved under the package name plus "_SDK_Version", e.g.
                        // "com.example.app_SDK_Version" in "reg_apps"; a RemoteException skips the
                        // save but still lets the callback run.
                        Editor edit = context.getSharedPreferences("reg_apps", Context.MODE_PRIVATE).edit();
                        edit.putInt(pkgName + "_SDK_Version", sdkVersion);
                        edit.apply();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // The callback runs even when the binder is null or the version call failed, so
                // the result is still forwarded.
                if (callback != null) {
                    callback.complete();
                }
                // Unbinding right after the callback keeps the connection short-lived; failures
                // here are printed only.
                try {
                    context.unbindService(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                NubiaLog.logInfoTagged("lihua", "bind fail");
            }
        };
        try {
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback when the SDK service does not connect within 500 ms
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    context.unbindService(conn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a timeout the stored version becomes 0 and the callback still runs, so the
                // result is forwarded whether or not the app's service answered.
                NubiaLog.logInfoTagged("lihua", "reboot receiver clear sdk Version");
                Editor edit = context.getSharedPreferences("reg_apps", Context.MODE_PRIVATE).edit();
                edit.putInt(pkgName + "_SDK_Version", 0);
                edit.apply();
                if (callback != null) {
                    callback.complete();
                }
            }
        }, 500);
    }

    /**
     * Every send*Result method follows this pattern: refresh the target app's SDK version first,
     * then forward the result to the push component with the "CLICK_SDK_APP_BROADCAST" action
     * through startService. Any failure to start it is printed and not passed on.
     */
    public static void sendMessageResult(final Context context, final AppMessageResult result) {
        // The result is sent only from the completion callback, so it goes out after the version
        // refresh or after the 500 ms timeout.
        bindAndComplete(context, result.getPackageName(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getPackageName());
                    intent.putExtra("result_code", result.getResultCode());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void sendTopicsResult(final Context context, final TopicsMessageResult result) {
        bindAndComplete(context, result.getPackageName(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getPackageName());
                    intent.putExtra("result_code", result.getResultCode());
                    intent.putExtra("topics", result.getTopics());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tells the calling app itself that a command was rejected because it has not registered. The
     * string is matched as a command name by getMessageType, and the reply goes straight to this
     * app's own PushMessageHandler without the bind step.
     */
    public static void notifyUnregistered(Context context, String jsonString) {
        try {
            NubiaLog.logInfo("CommandMessageHandler onPushUnRegistered packageName=" + context.getPackageName());
            Intent intent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
            intent.setComponent(new ComponentName(context.getPackageName(), "cn.dradaria.neopush.sdk.PushMessageHandler"));
            Bundle bundle = new Bundle();
            bundle.putInt("message_type", getMessageType(jsonString));
            bundle.putString("package_name", context.getPackageName());
            bundle.putString("reason", "you must register before send command");
            // Result code -1000 together with the fixed reason text marks this rejection for the
            // receiver.
            bundle.putInt("result_code", -1000);
            intent.putExtras(bundle);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendUnsetAliasResult(final Context context, final UnsetAliasResult result) {
        bindAndComplete(context, result.getPackageName(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getPackageName());
                    intent.putExtra("result_code", result.getResultCode());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the other senders, this one takes the package name from the packet's content and the
     * result code from its type.
     */
    public static void sendSetAliasResult(final Context context, final ResponsePacket result) {
        bindAndComplete(context, result.getContent(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getContent());
                    intent.putExtra("result_code", result.getType());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This log line runs before the result is forwarded, because the forward waits for the
        // bind or the timeout.
        NubiaLog.logInfo("CommandMessageHandler onSetAliasAck packageName=" + result.getContent());
    }

    /**
     * Records the outcome of a device registration; a flag of 0 takes the success path and any
     * other value the failure path.
     */
    public static void saveSetDeviceResult(final Context context, HeaderFlagReader headerFlagReader) {
        // On success, commit writes the time and flag synchronously before the device id is built
        // and saved and the service is told it no longer needs to set the device.
        if (headerFlagReader.getFlag() == 0) {
            Editor edit = context.getSharedPreferences("SetDeviceTime", Context.MODE_PRIVATE).edit();
            edit.putLong("LastDeviceTime", System.currentTimeMillis());
            edit.putBoolean("HasSetDevice", true);
            edit.putString("lastOaid", "");
            edit.commit();
            PushDeviceUtils.saveDeviceId(context, PushDeviceUtils.buildDeviceId(context));
            NeoPushService.setNeedSetDevice(false);
            NubiaLog.logInfoTagged("lihua", "setdevice sucess save devicesid " + PushDeviceUtils.buildDeviceId(context));
            return;
        }
        // On failure the time is reset to 0 and the flag to false; the device id and lastOaid are
        // left as they were.
        Editor edit = context.getSharedPreferences("SetDeviceTime", Context.MODE_PRIVATE).edit();
        edit.putLong("LastDeviceTime", 0);
        edit.putBoolean("HasSetDevice", false);
        edit.commit();
        NubiaLog.logInfoTagged("lihua", "setdevice failed");
    }

    public static void sendUnsetTopicResult(final Context context, final UnsetTopicResult result) {
        bindAndComplete(context, result.getPackageName(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getPackageName());
                    intent.putExtra("result_code", result.getResultCode());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void sendUnregisterAppResult(final Context context, final UnregisterAppResult result) {
        bindAndComplete(context, result.getPackageName(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getPackageName());
                    intent.putExtra("result_code", result.getResultCode());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void sendSetTopicResult(final Context context, final SetTopicResult result) {
        bindAndComplete(context, result.getPackageName(), new CompletionCallback() {
            @Override
            public void complete() {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));
                    intent.putExtra("message_type", result.getMessageType());
                    intent.putExtra("package_name", result.getPackageName());
                    intent.putExtra("result_code", result.getResultCode());
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Run by bindAndComplete once the version step has finished or timed out; each result sender
     * uses it to start the forward.
     */
    interface CompletionCallback {
        void complete();
    }
}
