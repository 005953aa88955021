// Stand-in of B4A's B4AActivity interface, implemented by the generated activities. Not B4A's code.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
