/*
 * Reads a font's display name from a TrueType/OpenType file. It checks the header tag, walks the
 * table directory to the name table and returns the string of the first matching name record. The
 * private readers pull big-endian values from the current file position one after another, so
 * calls must follow the header layout in order. readShortAt instead reads from a name table
 * already loaded into memory. A rejected header, an IOException or no match yields null, and the
 * file is closed in the finally block whenever it was opened.
 */
package me.picbox.custom.text;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FontNameReader {
    private RandomAccessFile file = null;

    private int readUnsignedByte() throws IOException {
        return file.read() & 0xff;
    }


    private int readShortAt(byte[] bytes, int offset) {
        // Builds a big-endian 16-bit value from two buffer bytes; for example, bytes 0x01 0x02
        // give 258.
        return ((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff);
    }

    private void readFully(byte[] b) throws IOException {
        int count = file.read(b);
        // A short read becomes an IOException, which readFontName catches and answers with null.
        if (count != b.length) {
            throw new IOException();
        }
    }

    private int readUnsignedShort() throws IOException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    private int readInt() throws IOException {
        // The top byte shifted left by 24 can make the int negative, but equality checks against
        // the tag constants still work bit for bit.
        return (readUnsignedByte() << 24) |
                (readUnsignedByte() << 16) |
                (readUnsignedByte() << 8) |
                readUnsignedByte();
    }

    public String readFontName(String fontFile) {
        int i, j;

        try {
            file = new RandomAccessFile(fontFile, "r");

            // 读取tag
            int tag = readInt();
            // Only these two header tags are accepted; any other tag returns null before the
            // directory is read.
            if (tag != 0x74727565 &&
                    tag != 0x00010000)
            {
                return null;
            }

            int numTables = readUnsignedShort();
            readUnsignedShort(); // searchRange
            readUnsignedShort(); // entrySelector
            readUnsignedShort(); // rangeShift
            for (i = 0; i < numTables; ++i) // length = 16*num_tables
            {
                // size: 16
                int entryTag = readInt();
                readInt(); // checkSum
                int entryOffset = readInt();
                int entryLength = readInt();
                if (entryTag == 0x6e616d65) //"name" table
                {
                    // The whole name table is loaded so that its record fields can be read by
                    // offset with readShortAt.
                    byte table[] = new byte[entryLength];
                    // The entry offset is absolute, counted from the start of the file.
                    file.seek(entryOffset);
                    readFully(table);
                    // Name table header: record count at byte 2 and start of string storage at
                    // byte 4; records follow from byte 6 at 12 bytes each, so record 2 starts at 6
                    // + 24 = 30.
                    int numRecord = readShortAt(table, 2);
                    int strOffset = readShortAt(table, 4);
                    for (j = 0; j < numRecord; ++j) {
                        int record = 6 + (12 * j);
                        int platformID = readShortAt(table, record + 0);
                        int encodingID = readShortAt(table, record + 6);
                        // Only a record whose first field is 1 and whose field at offset 6 is 4 is
                        // used, and the first one whose string lies in bounds wins.
                        if (encodingID == 4 && platformID == 1)
                        {
                            int strLength = readShortAt(table, record + 8);
                            int strPos = readShortAt(table, record + 10) + strOffset;
                            // Records whose string runs past the end of the table are
                            // skipped, and the scan continues.
                            if (strPos < 0 || strPos + strLength > table.length) {
                                continue;
                            }
                            // The bytes are decoded with the platform default charset.
                            return new String(table, strPos, strLength);
                        }
                    }
                }
            }
        } catch (FileNotFoundException ex) {

        } catch (IOException ioe) {

        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Reached when no table or record matched, or when an exception was caught.
        return null;
    }
}
