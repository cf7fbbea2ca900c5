/*
 * Application class through which Hilt sets up dependency injection for the app.
 */
package pe.com.symerix.campofe.ui.view

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class Aplicacion : Hilt_Aplicacion()
