/*
 * Receives authentication results from WebView JavaScript, converts the JSON into an
 * AuthenticationPayment and passes it to the card fragment's sendPayment on the main thread.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.model.data.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.model.data.LyraInstruction
import com.selrinix.selrinix_pw_sdk.ui.card.CardFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebAppInterfaceCardFragment(var activity: CardFragment) {

    @JavascriptInterface
    fun webViewListener(result: String) {
        // Gson throws JsonSyntaxException on malformed JSON. Absent fields stay null and are
        // passed on as nulls through the safe calls below.
        val lyraInstruction: LyraInstruction = Gson().fromJson(result, LyraInstruction::class.java)
        val authenticationPayment = AuthenticationPayment(
                IdAuth = lyraInstruction.idAuth,
                IdLogMPI = lyraInstruction.idLogMPI,
                EventName = lyraInstruction.value?.name,
                ProtocolName = lyraInstruction.value?.protocol?.name,
                ProtocolVersion = lyraInstruction.value?.protocol?.version,
                Network = lyraInstruction.value?.protocol?.network,
                ChallengePreference = lyraInstruction.value?.protocol?.challengePreference,
                ValueResponse = lyraInstruction.value?.value,
                Simulation = lyraInstruction.value?.protocol?.simulation
        )

        // JavaScript interface methods run on a WebView background thread, so the fragment call is
        // moved to the main dispatcher. The coroutine runs outside any lifecycle scope.
        GlobalScope.launch(Dispatchers.Main) {
            activity.sendPayment(authenticationPayment)
        }
    }

}
