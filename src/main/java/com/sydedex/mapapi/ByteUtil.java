package com.sydedex.mapapi;

/**
 * Utility class for conducting conversions between single and multiple byte
 * data types
 * 
 */
public final class ByteUtil {

    /**
     * Reads a little-endian int.
     */
    public static int readInt(byte bytes[], int offset) {
        // Byte 0 is the least significant: {1,0,0,0} reads as 1. Masking with 0xFF stops sign
        // extension.
        return (0xFF & bytes[offset + 3]) << 24
                | (0xFF & bytes[offset + 2]) << 16
                | (0xFF & bytes[offset + 1]) << 8 | (0xFF & bytes[offset + 0]);
    }

    /**
     * Copies numBytes bytes from the src array starting at srcOffset in the src
     * array, to the start of the dst array.
     * 
     * @param src
     *            - source byte buffer
     * @param srcOffset
     *            - offset in bytes
     * @param dst
     *            - destination byte buffer
     * @param numBytes
     *            - number of bytes to copy
     */
    public static void copyBytes(byte[] src, int srcOffset, byte[] dst,
            int numBytes) {

        // copy through a temporary array
        byte[] tmp = new byte[numBytes];
        // Copying through tmp keeps the result correct when src and dst are the same array and the
        // ranges overlap, as when a buffer shifts left.
        System.arraycopy(src, srcOffset, tmp, 0, numBytes);
        System.arraycopy(tmp, 0, dst, 0, numBytes);
    }

    /**
     * Reads a little-endian short.
     * 
     * @param arr
     *            the byte array
     * @param s
     *            the offset into the array where the short is located
     * 
     * @return the short read
     */
    public static short readShort(byte[] arr, int s) {

        int intVal = 0;
        intVal |= 0x000000FF & arr[s + 1];
        intVal <<= 8;
        intVal |= 0x000000FF & arr[s];
        // The cast keeps the sign: bytes {0xFF, 0xFF} read as -1.
        return (short) intVal;
    }

}
