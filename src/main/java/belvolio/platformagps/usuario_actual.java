// A screen outside this commit, only named as a field type by the modules here.
package belvolio.platformagps;

public class usuario_actual {
}
