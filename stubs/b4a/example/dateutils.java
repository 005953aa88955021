// Stand-in of B4A's DateUtils library module: the app only names it as a field type.
package b4a.example;

public class dateutils {
}
