/*
 * Mutable message record with ids, parties, content and times; status starts at 1, and toString
 * shows only the content.
 */
package unnamed;

public class MsgDplContent {
    public int status = 1;
    public long msgId;
    public long expireTime;
    public String sender;
    public String receiver;
    public String content;
    public long createTime;

    @Override
    public String toString(){
        return "MsgDplContent:" + content;
    }
}
