/*
 * Encodes and decodes an MQTT UNSUBSCRIBE packet that carries a list of topic names. The first
 * constructor takes the names to send. getVariableHeader writes the message id as two bytes, and
 * getPayload writes each name as a length-prefixed UTF-8 string through the base class encoder.
 * The second constructor parses a received body back into msgId and up to ten names.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

public class UnsubscribeMessage extends MqttWireMessage {
    private String[] topicNames;
    private int nameCount;

    public UnsubscribeMessage(String[] names) {
        super((byte) 10); // MQTT UNSUBSCRIBE packet type
        this.topicNames = names;
        this.nameCount = names.length;
    }

    @Override
    protected byte getMessageInfo() {
        // Flag nibble: 8 sets the DUP bit and 2 sets QoS 1, so a duplicate gives 10 and a first
        // send gives 2.
        byte info = (byte) (duplicate ? 8 : 0);
        info |= 2; // Packet Qos Must be 1
        return info;
    }

    @Override
    public byte[] getPayload() throws MqttException {
        int i;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        for (i = 0; i < topicNames.length; i++) {
            encodeUTF8(dos, topicNames[i]);
        }

        return bos.toByteArray();
    }

    @Override
    protected byte[] getVariableHeader() throws MqttException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            // msgId is written as a 16-bit big-endian value, so only its low 16 bits are kept.
            dos.writeShort((int) msgId);
            dos.flush();
            return bos.toByteArray();
        } catch (IOException ex) {
            throw new MqttException(ex);
        }
    }

    @Override
    public String toString() {
        StringBuffer info = new StringBuffer();
        info.append(super.toString());
        info.append(" names:[");
        // The loop runs to nameCount rather than the array length, so the ten-slot array made by
        // parsing prints only its filled entries.
        for (int i = 0; i < nameCount; i++) {
            if (i > 0) {
                info.append(", ");
            }
            info.append(new StringBuffer("\"").append(topicNames[i]).append("\"").toString());
        }
        info.append("]");
        return info.toString();
    }

    public UnsubscribeMessage(byte info, byte[] data) throws IOException {
        super((byte) 10); // MQTT UNSUBSCRIBE packet type
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        this.msgId = dis.readUnsignedShort();
        nameCount = 0;
        // The loop below stops on the first exception of any kind. That covers running out of data
        // and also an eleventh name overflowing this array, so at most ten names are kept.
        topicNames = new String[10];
        boolean end = false;
        while (!end) {
            try {
                this.topicNames[nameCount] = decodeUTF8(dis);
                nameCount++;
            } catch (Exception e) {
                end = true;
            }
        }
        dis.close();
    }
}
