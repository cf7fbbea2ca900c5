package pe.com.symerix.campofe.ui.view

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Aplicacion : Application()
