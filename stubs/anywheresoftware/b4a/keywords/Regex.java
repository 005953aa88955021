// Stand-in of B4A's Regex keyword over java.util.regex. Not B4A's code.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Splits text around the pattern; trailing empty strings are dropped, as Java does. */
    public String[] Split(String pattern, String text) {
        if (text.length() == 0)
            return new String[0];
        return text.split(pattern);
    }
}
