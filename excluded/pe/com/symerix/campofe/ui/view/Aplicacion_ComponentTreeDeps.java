/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package pe.com.symerix.campofe.ui.view;

public final class Aplicacion_ComponentTreeDeps {
}
