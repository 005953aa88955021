// Stand-in of the HttpUtils2 service module: the app only names it as a field type; httpjob runs
// its requests itself.
package belvolio.platformagps;

public class httputils2service {
}
