// Stand-in of the StringFunctions library, with the one member the app calls. Not its code.
package adr.stringfunctions;

public class stringfunctions {
    /** The last count characters of text (all of it when shorter). */
    public String _vvvvv7(String text, long count) {
        return text.length() <= count ? text : text.substring(text.length() - (int) count);
    }
}
