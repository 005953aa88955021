// A screen whose module is not in this project; the modules here only name it as a field type.
package belvolio.platformagps;

/**
 * It has no members, so only its type name matters anywhere.
 */
public class pdi {
}
