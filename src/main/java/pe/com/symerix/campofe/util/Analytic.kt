/*
 * Sends screen views, selections, payments, logins, sign-ups and arbitrary events to Firebase
 * Analytics. Each method packs its arguments into a new Bundle and logs it with one call on a
 * shared instance. The Bundle uses standard Firebase parameter keys, or plain custom keys for
 * login and sign-up. That instance is created lazily from the given context when the first event
 * is logged.
 */
package pe.com.symerix.campofe.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class Analytic(
    context: Context
) {
    private val analytic by lazy { FirebaseAnalytics.getInstance(context) }
    fun screenAnalytics(claseName: String, screenName: String) {
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            claseName
        )
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            screenName
        )
        analytic.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }
    fun addAnalytics(option: String, accion: String){
        val bundle = Bundle()
        // The item id is the option prefixed with id-, so option menu yields id-menu, while the
        // bare option becomes the item name.
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            "id-$option"
        )
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            option
        )
        bundle.putString(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            accion
        )
        analytic.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            bundle
        )
    }
    fun paymentAnalytics(valor: Double, id: String){
        val bundle = Bundle()
        // Currency is fixed to Peruvian soles, so valor must already be an amount in PEN.
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            "PEN"
        )
        bundle.putDouble(
            FirebaseAnalytics.Param.VALUE,
            valor
        )
        bundle.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            id
        )
        analytic. logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundle
        )
    }
    fun loginAnalytics(tipDoc: String, numDoc: String){
        val bundle = Bundle()
        // Uses custom parameter names instead of Firebase constants; signupAnalytics logs the same
        // two names.
        bundle.putString(
            "Documento",
            tipDoc
        )
        bundle.putString(
            "Numero",
            numDoc
        )
        analytic.logEvent(
            FirebaseAnalytics.Event.LOGIN,
            bundle
        )
    }
    fun signupAnalytics(tipDoc: String, numDoc: String){
        val bundle = Bundle()
        bundle.putString(
            "Documento",
            tipDoc
        )
        bundle.putString(
            "Numero",
            numDoc
        )
        analytic.logEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            bundle
        )
    }
    /**
     * Passes the name and bundle through unchanged, for events that have no dedicated method.
     */
    fun eventAnalytics(event: String, params: Bundle){
        analytic.logEvent(event, params)
    }
}
