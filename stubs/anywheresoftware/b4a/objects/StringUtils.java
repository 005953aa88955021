// Stand-in of B4A's StringUtils library. Not B4A's code.
package anywheresoftware.b4a.objects;

public class StringUtils {
    public String EncodeBase64(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
