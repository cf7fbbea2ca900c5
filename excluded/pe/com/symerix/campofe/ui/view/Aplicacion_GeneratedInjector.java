/*
 * Declares the single method through which SingletonC injects an Aplicacion instance.
 */
package pe.com.symerix.campofe.ui.view;

public interface Aplicacion_GeneratedInjector {
  void injectAplicacion(Aplicacion aplicacion);
}
