// Stand-in of agraham's ByteConverter library. Not its code.
package anywheresoftware.b4a.agraham.byteconverter;

/**
 * Turns each byte into two uppercase hex digits, and turns strings into bytes in a named charset.
 */
public class ByteConverter {
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    public byte[] StringToBytes(String text, String encoding) throws java.io.UnsupportedEncodingException {
        return text.getBytes(encoding);
    }
}
