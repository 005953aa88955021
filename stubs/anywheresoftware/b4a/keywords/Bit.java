// Stand-in of B4A's Bit keyword. Not B4A's code.
package anywheresoftware.b4a.keywords;

public class Bit {
    public int ParseInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }
}
