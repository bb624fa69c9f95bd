/*
 * Reads part of one ELF section-header entry. The entry starts at sectionTableOffset + sectionId ×
 * sectionEntrySize, and the fields at byte offsets 0, 8, 16 and 40 are decoded in the file's byte
 * order through one shared 8-byte buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeader extends ElfSegmentList {

  public ElfSectionHeader(RandomAccessSource source, ElfFile elfFile, long sectionId) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(elfFile.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    long base = elfFile.sectionTableOffset + sectionId * elfFile.sectionEntrySize;
    nameIndex = source.readWord(buffer, base);
    flags = source.readLong(buffer, base + 8L);
    address = source.readLong(buffer, base + 8L * 2);
    link = source.readWord(buffer, base + 8L * 5);
  }
}
