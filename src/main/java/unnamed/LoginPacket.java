/*
 * Builds and serialises a login request. The Builder gathers the fields, and the constructor
 * copies them, computes the payload length and makes a header with command 1 from it. writeTo then
 * emits the header, the flag and version bytes, three encoded strings, four IP bytes, two latitude
 * bytes, two longitude bytes and one network byte. Because the header needs the length, the length
 * must be computed before the header is created.
 */
package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class LoginPacket extends BaseRequest {
    private int command;
    private int flag;
    private int protocolVersion;
    private String packageName;
    private String ticket;

    private int ip;
    private String deviceId;
    private int latitude;
    private int longitude;
    private int network;

    private int payloadLength;

    private LoginPacket(Builder builder) throws NeoPushException {
        this.command = 1;
        this.latitude = 0;
        this.longitude = 0;
        this.flag = builder.flag;
        this.protocolVersion = builder.protocolVersion;
        this.packageName = builder.packageName;
        this.ticket = builder.ticket;
        this.ip = builder.ip;
        this.deviceId = builder.deviceId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.network = builder.network;
        // If ticket or deviceId is null, the build fails with a NeoPushException and no packet
        // is returned.
        try {
            // Only the encoding exception is caught here. If it occurs, payloadLength keeps its
            // previous value (0) and the header is built with that length.
            computePayloadLength();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The header is created after computePayloadLength so it carries the final length.
        this.header = new PushHeader(this.command, this.payloadLength);
    }

    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        // begin and end bracket everything the packet writes, so nothing may be written outside
        // them.
        writeBuffer.begin();
        writeBuffer.writeBytes(this.header.toBytes());
        writeBuffer.writeByte(this.flag);
        writeBuffer.writeByte(this.protocolVersion);
        writeBuffer.writeBytes(new StringDecoder(this.packageName).toBytes());
        writeBuffer.writeBytes(new StringDecoder(this.ticket).toBytes());
        writeBuffer.writeBytes(new StringDecoder(this.deviceId).toBytes());
        // The IP goes out big-endian, most significant byte first; 0x01020304 is written as 1, 2,
        // 3, 4.
        writeBuffer.writeByte((this.ip >> 24) & 255);
        writeBuffer.writeByte((this.ip >> 16) & 255);
        writeBuffer.writeByte((this.ip >> 8) & 255);
        writeBuffer.writeByte(this.ip & 255);
        // Only the low 16 bits of latitude and longitude are sent, high byte first; 0x12345 is
        // written as 0x23, 0x45.
        writeBuffer.writeByte((this.latitude >> 8) & 255);
        writeBuffer.writeByte(this.latitude & 255);
        writeBuffer.writeByte((this.longitude >> 8) & 255);
        writeBuffer.writeByte(this.longitude & 255);
        writeBuffer.writeByte(this.network);
        writeBuffer.end();
    }

    /**
     * Sums UTF-8 byte lengths plus fixed amounts. Example: packageName "abc", ticket "t1",
     * deviceId "d": 3+2=5, +13=18, +2=20, +2=22, +2=24, +1=25, +2=27.
     */
    protected void computePayloadLength() throws UnsupportedEncodingException, NeoPushException {
        if (this.ticket == null || this.deviceId == null) {
            throw new NeoPushException("Ticket or DeviceId is null");
        }
        // A null packageName counts as 2 bytes rather than its encoded length, and 2 more are
        // added in either case.
        this.payloadLength = (this.packageName == null ? 2 : this.packageName.getBytes("UTF-8").length) + 2;
        this.payloadLength += 13;
        this.payloadLength += 2;
        this.payloadLength += this.ticket.getBytes("UTF-8").length;
        this.payloadLength += 2;
        this.payloadLength += this.deviceId.getBytes("UTF-8").length;
        this.payloadLength += 2;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getTicket() {
        return this.ticket;
    }

    /**
     * Mutable holder whose setters return this for chaining; build can throw NeoPushException when
     * ticket or deviceId is missing.
     */
    public static class Builder {
        private int flag;
        private int protocolVersion;
        private String packageName;
        private String ticket;
        private int ip;
        private String deviceId;
        private int latitude;
        private int longitude;
        private int network;

        public LoginPacket build() throws NeoPushException {
            return new LoginPacket(this);
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setIp(int ip) {
            this.ip = ip;
            return this;
        }

        public Builder setLatitude(int latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(int longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public Builder setTicket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{Flag=" + this.flag + ", ProtocolVersion=" + this.protocolVersion + ", PackageName='" + this.packageName + '\'' + ", Ticket='" + this.ticket + '\'' + ", Ip=" + this.ip + ", DeviceId='" + this.deviceId + '\'' + ", Latitude=" + this.latitude + ", Longitude=" + this.longitude + ", Network=" + this.network + '}';
        }
    }
}
