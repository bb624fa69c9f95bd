/*
 * Reads fields of the 32-bit ELF header from a random-access source in the byte order passed in.
 * It also creates readers for sections, segments and indexed entries over that same source. The
 * constructor fills the inherited offset, entry-size and count fields, and each reader is handed
 * this object along with the source.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile32 extends ElfFile
{
    private final RandomAccessSource source;

    public ElfFile32(boolean bigEndian, RandomAccessSource source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // One four-byte buffer is reused for every read, which is enough for a 32-bit int. Its
        // byte order decides how each multi-byte field is decoded.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Header fields are read at their fixed 32-bit ELF header offsets
        source.readShort(buffer, 16);
        programHeaderOffset = source.readInt(buffer, 28);
        sectionHeaderOffset = source.readInt(buffer, 32);
        programHeaderEntrySize = source.readShort(buffer, 42);
        programHeaderCount = source.readShort(buffer, 44);
        sectionHeaderEntrySize = source.readShort(buffer, 46);
        source.readShort(buffer, 48);
        source.readShort(buffer, 50);
    }

    @Override
    public ElfSection readSection(long offset, int size) throws IOException {
        // The reader shares this file's source and receives this object, so it works from the
        // header fields that were read in the constructor.
        return new ElfSectionReader(source, this, offset, size);
    }

    @Override
    public ElfSegmentList readSegment(long offset) throws IOException {
        return new ElfSegmentReader(source, this, offset);
    }

    @Override
    public TimestampedBase readSymbolTable(int index) throws IOException {
        // Builds a reader for the entry at the given index over the same source.
        return new ElfProgramHeaderReader(source, this, index);
    }
}
