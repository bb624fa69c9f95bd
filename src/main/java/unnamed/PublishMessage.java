/*
 * Parses a publish packet from the buffer held by BasePacket into a message count and a list of
 * entries. The count byte sits at offset 4. Each entry then holds a flag byte, an 8-byte id, a
 * length-prefixed string, a reserved byte, three more strings, three single bytes, three 8-byte
 * times and a final string. Every read is bounds-checked first. A truncated entry stops the parse
 * and keeps the entries already read, so the list can be shorter than messageNum.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class PublishMessage extends BasePacket {
    private int messageNum;
    private ArrayList<MessageContent> entries;

    public PublishMessage(ByteBuffer buf) {
        super(buf);
    }

    @Override
    public void parse() {
        int index = 4;
        // A buffer too short to hold the count byte gives an empty list rather than an error.
        if (!hasBytes(index, 1)) {
            messageNum = 0;
            entries = new ArrayList<>();
            return;
        }
        // The byte is masked with 0xff so the count reads as unsigned, from 0 to 255.
        messageNum = buffer.get(index++) & 0xff;
        entries = new ArrayList<>(messageNum);
        for (int i = 0; i < messageNum; ++i) {
            // These 9 bytes cover the flag byte and the 8-byte message id.
            if (!hasBytes(index, 9)) {
                break;
            }
            MessageContent content = new MessageContent();
            content.flag = new PacketHeader(buffer.get(index++));
            // Absolute getLong uses the buffer's byte order and leaves its position unchanged,
            // which is why index is advanced by hand.
            content.messageId = buffer.getLong(index);
            index += 8;
            // each string is decoded from its 2-byte big-endian length prefix through its last byte
            int tagLen = fieldLength(index);
            if (tagLen < 0) {
                break;
            }
            // For tagLen 3 at index 20, the bounds passed here are 20 and 24.
            String strMacAddr = new StringDecoder(ByteUtils.subBytes(buffer, index, index + 2 + tagLen - 1)).decode();
            content.macAddr = strMacAddr;
            index += 2 + tagLen;

            if (!hasBytes(index, 1)) {
                break;
            }
            content.reserved = buffer.get(index++) & 0xff;
            int contentLen = fieldLength(index);
            if (contentLen < 0) {
                break;
            }
            String strTitle = new StringDecoder(ByteUtils.subBytes(buffer, index, index + 2 + contentLen - 1)).decode();
            content.title = strTitle;
            index += 2 + contentLen;

            contentLen = fieldLength(index);
            if (contentLen < 0) {
                break;
            }
            String strSubTitle = new StringDecoder(ByteUtils.subBytes(buffer, index, index + 2 + contentLen - 1)).decode();
            content.subTitle = strSubTitle;
            index += 2 + contentLen;

            contentLen = fieldLength(index);
            if (contentLen < 0) {
                break;
            }
            String strPkgName = new StringDecoder(ByteUtils.subBytes(buffer, index, index + 2 + contentLen - 1)).decode();
            content.packageName = strPkgName;
            index += 2 + contentLen;

            // These 27 bytes cover the three single bytes and the three 8-byte times.
            if (!hasBytes(index, 27)) {
                break;
            }
            content.appIcon = buffer.get(index++);
            content.activate = buffer.get(index++);
            content.alertDisplay = buffer.get(index++);

            content.receiveTime = buffer.getLong(index);
            index += 8;
            content.expireTime = buffer.getLong(index);
            index += 8;
            content.createTime = buffer.getLong(index);
            index += 8;

            contentLen = fieldLength(index);
            if (contentLen < 0) {
                break;
            }
            String strKey = new StringDecoder(ByteUtils.subBytes(buffer, index, index + 2 + contentLen - 1)).decode();
            content.key = strKey;
            index += 2 + contentLen;

            entries.add(content);
        }
    }

    private boolean hasBytes(int index, int count) {
        // The test is written as index <= limit - count so that a large index plus count cannot
        // overflow int.
        return index >= 0 && count >= 0 && index <= buffer.limit() - count;
    }

    private int fieldLength(int index) {
        if (!hasBytes(index, 2)) {
            return -1;
        }
        // The length is a big-endian unsigned 16-bit value, so bytes 0x01 0x02 give 256 + 2 = 258.
        int len = (buffer.get(index) << 8 & 0xff00) + (buffer.get(index + 1) & 0xff);
        // -1 means the length bytes, or the payload they announce, run past the limit; every
        // caller stops parsing on it.
        return hasBytes(index + 2, len) ? len : -1;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public ArrayList<MessageContent> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        // Only the count appears in this text; the entries are left out.
        return "Publish{" +
                "messageNum=" + messageNum +
                "";
    }
}
