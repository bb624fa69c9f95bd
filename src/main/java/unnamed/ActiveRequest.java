package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;

/**
 * Tells the push server that a registered app is alive (type 24): its package name and
 * registration id as string fields. The server answers with type 25.
 */
public class ActiveRequest extends BaseRequest {
    private final String packageName;
    private final String regId;
    private String appId;
    private String appKey;

    public ActiveRequest(String packageName, String regId) {
        this.packageName = packageName;
        this.regId = regId;
        header = new PushHeader(24, 4 + new StringDecoder(packageName).encode().length
                + new StringDecoder(regId).encode().length);
    }


    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        writeBuffer.writeBytes(new StringDecoder(packageName).encode());
        writeBuffer.writeBytes(new StringDecoder(regId).encode());
        writeBuffer.end();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegId() {
        return regId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
