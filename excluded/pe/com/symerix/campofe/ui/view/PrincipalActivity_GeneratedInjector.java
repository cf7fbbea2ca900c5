/*
 * Declares the method the activity component uses to inject a PrincipalActivity.
 */
package pe.com.symerix.campofe.ui.view;

public interface PrincipalActivity_GeneratedInjector {
  void injectPrincipalActivity(PrincipalActivity principalActivity);
}
