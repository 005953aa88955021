// Stand-in of XUI Views' XUIViewsUtils module: the app only names it as a field type.
package belvolio.platformagps;

public class xuiviewsutils {
}
