/*
 * Reads strings stored as resources whose names come from the key. The name is the SHA-256 digest
 * of the key's UTF-8 bytes, hex-encoded and prefixed with agc_. getString4 resolves that name as a
 * string in resourcePackage. It returns defValue when hashing fails, the name is unknown or the
 * resource can't be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class ResourceStringProvider implements StringProvider {
    private final Context context;

    private final String resourcePackage;

    ResourceStringProvider(Context context, String resourcePackage) {
        this.context = context;
        this.resourcePackage = resourcePackage;
    }

    private static String buildResourceKey(String key) {
        try {
            byte[] digest = sha256(key.getBytes("UTF-8"));
            return "agc_" + HexUtils.bytesToHex(digest);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            // An empty name tells getString4 that hashing failed, and it then returns defValue
            // without any resource lookup.
            return "";
        }
    }

    private static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        return md.digest(data);
    }

    @Override
    public String getString4(String key, String defValue) {
        String resKey = buildResourceKey(key);
        if (TextUtils.isEmpty(resKey)) {
            return defValue;
        }
        // getIdentifier gives 0 when no string with that name exists in the package.
        int resource = context.getResources().getIdentifier(resKey, "string", resourcePackage);
        if (resource == 0) {
            return defValue;
        }
        // Covers an id that does not resolve in the current resources, returning defValue instead
        // of throwing.
        try {
            return context.getResources().getString(resource);
        } catch (Resources.NotFoundException e) {
            return defValue;
        }
    }
}
