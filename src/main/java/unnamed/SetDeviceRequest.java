/*
 * Packs device details (user id, ROM strings, make, model, IMEIs, optional MEID, OAID) into a push
 * request. The constructor derives the IMEI and MEID counts and precomputes the body length for
 * the header. writeBody then serializes the header and the fields in a fixed order. computeLength
 * must count exactly the fields writeBody emits, including the conditional MEID and the OAID
 * normalised to "".
 */
package unnamed;

import android.text.TextUtils;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class SetDeviceRequest extends BaseRequest {
    private int length = 16;
    private String romUi;
    private long userId;
    private String make;
    private String model;
    private int imeiSize;
    private List<String> imeis;
    private String meid;
    private int meidSize;
    private String romVersion;
    private String oaid = "";

    public SetDeviceRequest(String romUi, long userId, String make, String model, List<String> imeis, String meid, String romVersion, String oaid) {
        header = new PushHeader(5);
        this.romUi = romUi;
        this.userId = userId;
        this.make = make;
        this.model = model;
        this.imeis = imeis;
        // imeis must not be null, since its size is read here; the count is fixed at construction.
        this.imeiSize = imeis.size();
        this.meid = meid;
        this.oaid = oaid;
        // The MEID count is 1 for a non-empty string and 0 for null or "".
        this.meidSize = TextUtils.isEmpty(meid) ? 0 : 1;
        this.romVersion = romVersion;
        try {
            // If encoding fails, the exception is only printed and the header gets whatever length
            // had been summed. That is 16 if the very first encode throws.
            computeLength();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NeoPushException e) {
            e.printStackTrace();
        }
        header.setLength(length);
    }

    @Override
    public void writeBody(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        writeBuffer.writeLong(userId);
        writeBuffer.writeBytes(new StringDecoder(romUi).encode());
        writeBuffer.writeBytes(new StringDecoder(make).encode());
        writeBuffer.writeBytes(new StringDecoder(model).encode());
        writeBuffer.writeInt(imeiSize);
        for (String id : imeis) {
            writeBuffer.writeBytes(new StringDecoder(id).encode());
        }
        writeBuffer.writeInt(meidSize);
        // The MEID bytes follow its count only when the count is 1, matching the branch in
        // computeLength.
        if (meidSize > 0)
            writeBuffer.writeBytes(new StringDecoder(meid).encode());
        writeBuffer.writeBytes(new StringDecoder(romVersion).encode());
        if (oaid == null) {
            oaid = "";
        }
        writeBuffer.writeBytes(new StringDecoder(oaid).encode());
        writeBuffer.end();
    }


    protected void computeLength() throws UnsupportedEncodingException, NeoPushException {
        // The sum adds 8 for the user id, 1 for each of the two count fields, 2 extra per IMEI, 2
        // for the MEID when present and 2 for the OAID, plus each string's encoded size. For
        // example, two IMEIs and no MEID add 1 + 2 + 2 + 1 on top of the encoded sizes.
        length = new StringDecoder(romUi).encode().length;
        length += 8;
        length += new StringDecoder(make).encode().length;
        length += new StringDecoder(model).encode().length;
        length += new StringDecoder(romVersion).encode().length;
        length += 1;
        for (String id : imeis) {
            length += 2;
            length += new StringDecoder(id).encode().length;
        }
        length += 1;
        if (!TextUtils.isEmpty(meid)) {
            length += 2;
            length += new StringDecoder(meid).encode().length;
        }
        // A null OAID is counted as an empty string here, and writeBody does the same, so the
        // length and the bytes written agree.
        if (oaid == null) {
            oaid = "";
        }
        length += 2;
        length += new StringDecoder(oaid).encode().length;
    }

    @Override
    public String toString() {
        return "SetDevice{" +
                "romUi='" + romUi + '\'' +
                ", userId=" + userId +
                ", length=" + length +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", imeiSize=" + imeiSize +
                ", imeis=" + imeis +
                ", meid='" + meid + '\'' +
                ", meidSize=" + meidSize +
                ", romVersion='" + romVersion + '\'' +
                ", oaid='" + oaid + '\'' +
                '}';
    }
}
