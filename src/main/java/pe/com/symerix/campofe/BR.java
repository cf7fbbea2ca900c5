/*
 * Declares one public constant, _all, set to zero.
 */
package pe.com.symerix.campofe;

public class BR {
  public static final int _all = 0;
}
