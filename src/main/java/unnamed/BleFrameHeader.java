/*
 * Builds the 8-byte header that goes before a BLE payload: a fixed start byte, a version/ack byte,
 * the payload length, a CRC-8 of the payload and a sequence id, each 16-bit value written
 * big-endian. buildFrame calls it with version 1 and no ack. The build methods work only from
 * their arguments, and the instance fields are read only by toString.
 */
package unnamed;

import java.util.Arrays;

public class BleFrameHeader {

  /**
   * buildHeader writes indices 0 to 7 into an array of this size, so the value must stay at least
   * 8.
   */
  public static int  HEADER_SIZE    = 8;
  //0xCB [DEBUG]
  private int mark;

  private int version;
  private int errFlag;    //错误标记
  private int ackFlag;      //应答帧标记
  private int reserve;

  //payload长度 2个字节
  private int length;

  //校验和，1个字节
  private int crc;

  //帧序列，2字节
  private int sequenceId;

  //原始数据
  private byte[] payload;

/*
CRC-8 over the payload: initial value 0xFF, for each bit shift right and
XOR with 0xB8 when the lowest bit was set.
*/
 private int computeCrc(byte[] data){
   // Starting at 0xFF means an empty payload yields 0xFF, while a null payload is given 0 by
   // buildHeader.
   int crc  = 0xFF;
    for(byte b : data){
      crc ^= (b & 0xFF);
      for(int i =0;i < 8;i ++){
        if((crc & 0x01) != 0){
          crc >>= 1;
          crc ^= 0xB8;
        }else{
          crc >>= 1;
        }
      }
    }

   return crc;
 }

  /**
   *获取帧数据头
   */
 public byte[] buildHeader(int version,int ackFlag, int sequenceId,  byte[] payload) {
    byte[] bytes = new byte[HEADER_SIZE];
    int length = payload== null? 0: payload.length;
    int crc =  payload== null? 0: computeCrc(payload);
    crc = crc > 0? crc: -crc;
    bytes[0] = (byte)0xCB;
    // Version goes in bits 5-7 and the ack flag in bit 4; version 1 with ack 0 gives 0x20. The
    // byte cast drops any higher bits.
    bytes[1] = (byte)((version << 5) | (0 << 4) |  (ackFlag << 4) | (0 & 0x0F));
    bytes[2] = (byte)((length >> 8) & 0xff);
    bytes[3] = (byte)((length) & 0xff);
    // The CRC never exceeds 0xFF, so byte 4 is always zero and byte 5 carries the checksum.
    bytes[4] = (byte)((crc >> 8) & 0xff);
    bytes[5] = (byte)(crc & 0xff);
    bytes[6]= (byte)((sequenceId >> 8) & 0xff);
    bytes[7]= (byte)((sequenceId) & 0xff);
    return bytes;
  }


  public byte[] buildFrame(int sequenceId,byte[] payload) {
    return buildHeader(1,0, sequenceId,payload);
  }


  @Override public String toString() {
    return "BLE_Bean{" +
        "HEADER_SIZE=" + HEADER_SIZE +
        ", HEADER_VERSION=" + 0 +
        ", mark=" + mark +
        ", version=" + version +
        ", errFlag=" + errFlag +
        ", ackFlag=" + ackFlag +
        ", length=" + length +
        ", crc=" + crc +
        ", sequenceId=" + sequenceId +
        ", payl2load=" + Arrays.toString(payload) +
        ", reserve=" + reserve + '}';
  }
}
