package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;

/**
 * Registers an app with the push server (type 20): its app id, package name, registration id,
 * alias and topics, each a string field. The app key stays on the phone; it checks the server's
 * signatures. The server answers with type 21.
 */
public class RegisterAppRequest extends BaseRequest {
    private final String appId;
    private final String appKey;
    private final String packageName;
    private final String regId;
    private final String alias;
    private final String topics;

    public RegisterAppRequest(String appId, String appKey, String packageName, String regId,
            String alias, String topics) {
        this.appId = appId;
        this.appKey = appKey;
        this.packageName = packageName;
        this.regId = regId;
        this.alias = alias;
        this.topics = topics;
        int length = 4;
        for (String field : new String[]{appId, packageName, regId, alias, topics}) {
            length += new StringDecoder(field).encode().length;
        }
        header = new PushHeader(20, length);
    }

    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        for (String field : new String[]{appId, packageName, regId, alias, topics}) {
            writeBuffer.writeBytes(new StringDecoder(field).encode());
        }
        writeBuffer.end();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegId() {
        return regId;
    }
}
