/*
 * Declares an empty public class with no declared members.
 */
package pe.com.symerix.campofe;

public class DataBindingTriggerClass {
}
