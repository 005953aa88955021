// Stand-in of B4A's StringBuilder type. Not B4A's code.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
    private final StringBuilder sb = new StringBuilder();

    public StringBuilderWrapper Append(String text) {
        sb.append(text);
        return this;
    }

    public String ToString() {
        return sb.toString();
    }
}
