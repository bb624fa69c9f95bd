/*
 * Builds a push protocol request that carries a request id, a flag byte and one or more 64-bit
 * message ids. The constructor computes the body length before creating the header, which carries
 * type 28 and that length. writeTo then writes the header, the two bytes and each id.
 */
package unnamed;

import cn.dradaria.neopush.protocol.WriteBuffer;
import cn.dradaria.neopush.protocol.NeoPushException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class MessageRequest extends BaseRequest {
    private int requestId;
    private long[] messageIds;
    private int length;
    private int flags;

    public MessageRequest(int requestId, long messageId) {
        // A single id is sent with flags set to 1.
        this(requestId, new long[]{messageId}, 1);
    }

    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeHeader(header.toBytes());
        // Only the low 8 bits are written, so a request id of 300 goes out as 44.
        writeBuffer.writeByte(requestId & 0xFF);
        writeBuffer.writeByte(flags &0xFF);

        for(int i = 0;i < messageIds.length;i++){
            writeBuffer.writeLong(messageIds[i]);
        }
        writeBuffer.end();
    }

    protected void computeLength() throws UnsupportedEncodingException, NeoPushException {
        // Eight bytes per id plus six, so one id gives a length of 14.
        this.length = messageIds.length * 8 + 6;
    }

    public long[] getMessageIds(){

        return messageIds;
    }

    /**
     * The id array must be non-empty, because its first element is logged.
     */
    private MessageRequest(int requestId , long[] messageIds , int flags){
        this.requestId = requestId;

        this.messageIds = messageIds;

        NubiaLog.logInfo("show messageId="+messageIds[0]);
        NubiaLog.logInfo("show requestId="+requestId);

        this . flags = flags;
        try {
            this.computeLength();
        }catch ( UnsupportedEncodingException e){
            e.printStackTrace();
        }catch (NeoPushException e){
            e.printStackTrace();
        }
        // Created after computeLength so that the inherited header carries the computed length;
        // built earlier, it would get 0.
        header = new PushHeader(28 , length);
    }

}
