/*
 * Obtains the OAID, VAID and AAID device identifiers through MdidSdkHelper and hands them to an
 * IdsCallback. The constructor loads the native library unless the CPU ABI reports x86, and
 * archSupported then decides whether identifiers are read at all. getDeviceIds initialises the
 * certificate from the msa.pem asset until that succeeds, sets the timeout and calls InitSdk with
 * this object as listener. For the failure codes it recognises it calls onSupport itself, so the
 * callback still fires. Two static nanosecond stamps measure from a certificate init attempt to
 * the end of onSupport.
 */
package unnamed;

import android.content.Context;

import cn.dradaria.common.utils.Logs;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class MsaHelper implements IIdentifierListener {

    /**
     * Static, so shared by every instance; set just before each certificate init attempt.
     */
    public static long startNanos;
    /**
     * Written at the end of each onSupport call that reaches the listener.
     */
    public static long endNanos;

    public interface IdsCallback {
        void onIdsReceived(String oaid, String vaid, String aaid);
    }

    /**
     * Becomes true after the first successful InitCert, so later calls skip re-reading the
     * certificate.
     */
    private boolean certReady = false;
    private boolean archSupported = false;
    public boolean enableDebug = false;
    private final IdsCallback listener;

    public MsaHelper(IdsCallback callback, String soName) {
        checkArchitecture(soName);
        // Compares the SDK's version constant only after the native library has loaded.
        if (archSupported && MdidSdkHelper.SDK_VERSION_CODE != 20230516) {
            Logs.warnWithTag("MsaHelper", "SDK version not match.");
        }
        this.listener = callback;
    }

    public static String readAssetText(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder sb = new StringBuilder();
            String line;
            // Each line is re-terminated with '\n', so a two-line file comes back as "a\nb\n"
            // whether or not it ended with a newline.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Logs.errorWithTag("MsaHelper", "loadPemFromAssetFile failed");
        }
        return "";
    }

    public void getDeviceIds(Context context, boolean useOAID, boolean useVAID, boolean useAAID) {

        if (!certReady) {
            try {
                startNanos = System.nanoTime();
                // Passes the whole asset text as the certificate; an Error thrown by the SDK
                // leaves certReady false, so the warning below is logged.
                certReady = MdidSdkHelper.InitCert(context, readAssetText(context, "msa.pem"));
            } catch (Error error) {
                error.printStackTrace();
            }
            if (!certReady) {
                Logs.warnWithTag("MsaHelper", "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error error) {
            error.printStackTrace();
        }

        int errCode;
        try {
            // Any Error from InitSdk turns into code 0, which falls through to the unknown-code
            // branch below.
            errCode = MdidSdkHelper.InitSdk(context, enableDebug, useOAID, useVAID, useAAID, this);
        } catch (Error error) {
            error.printStackTrace();
            errCode = 0;
        } finally {
            // Runs even when InitSdk threw; the difference uses whatever values the two static
            // stamps hold at this moment.
            long consumeNanos = endNanos - startNanos;
            Logs.debugWithTag("MsaHelper", "Time Consume:" + consumeNanos);
        }

        // Only the failure branches hand this supplier to onSupport; the async, sync and unknown
        // branches do not call it here.
        IdSupplier supplier = new IdSupplierImpl();

        if (errCode == 1008614) {
            Logs.infoWithTag("MsaHelper", "result delay (async)");
        } else if (errCode == 1008615) {
            Logs.warnWithTag("MsaHelper", "sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008610) {
            Logs.infoWithTag("MsaHelper", "result ok (sync)");
        } else if (errCode == 1008611) {
            Logs.warnWithTag("MsaHelper", "manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008612) {
            Logs.warnWithTag("MsaHelper", "device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            Logs.warnWithTag("MsaHelper", "failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008616) {
            Logs.warnWithTag("MsaHelper", "cert not init or check not pass");
            onSupport(supplier);
        } else {
            Logs.warnWithTag("MsaHelper", "getDeviceIds: unknown code: " + errCode);
        }
    }
    public String checkArchitecture(String soName) {
        final String arch = "Arch: x86\n";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the receiver argument is ignored; the empty
            // default applies when the property is unset.
            String prop = (String) method.invoke(clazz, "ro.product.cpu.abi", "");
            // Any ABI string containing x86, such as x86_64, skips loading the library.
            if (prop.contains("x86")) {
                archSupported = false;
            }
            else {
                System.loadLibrary(soName);
                archSupported = true;
            }
        } catch (Throwable ignore) {
        }

        // A failure in reflection or loadLibrary leaves archSupported at its previous value, which
        // is false when called from the constructor.
        if (!archSupported) {
            return arch;
        }
        else {
            return "Arch: Not x86";
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {

        // Returning early here, as for a null listener below, also skips the endNanos update.
        if (idSupplier == null) {
            Logs.warnWithTag("MsaHelper", "onSupport: supplier is null");
            return;
        }

        if (listener == null) {
            Logs.warnWithTag("MsaHelper", "onSupport: callbackListener is null");
            return;
        }

        String oaid = null;
        String vaid = null;
        String aaid = null;
        boolean isSupported = false;
        boolean isLimited = false;

        // Without the native library the supplier is never queried: all three ids stay null and
        // both flags stay false.
        if (archSupported) {
            isSupported = idSupplier.isSupported();
            isLimited = idSupplier.isLimited();
            oaid = idSupplier.getOAID();
            vaid = idSupplier.getVAID();
            aaid = idSupplier.getAAID();
        }

        String idInfo = "support: " + (isSupported ? "true" : "false") +
                "\nlimit: " + (isLimited ? "true" : "false") +
                "\nIs arch Support: " + (archSupported ? "true" : "false") +
                "\nOAID: " + oaid +
                "\nVAID: " + vaid +
                "\nAAID: " + aaid +
                "\n";

        Logs.debugWithTag("MsaHelper", "onSupport: ids: \n" + idInfo);
        listener.onIdsReceived(oaid, vaid, aaid);
        // Taken after the listener returns, so the time spent in the callback is included.
        endNanos = System.nanoTime();
    }
}
