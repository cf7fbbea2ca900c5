// Stand-in for the payment SDK's missing part: the activity the app starts with extra "RESQUEST" (a
// ConfigRequest), written from its caller (PagoCuotaFragment). It hosts PaymentsFragment, then CardFragment,
// and returns the PaymentResponse as JSON ("RESPONSEJSON") with the gateway's Signature ("RESPONSESIGNATURE").
package com.selrinix.selrinix_pw_sdk.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.model.data.ConfigRequest
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import com.selrinix.selrinix_pw_sdk.ui.exposed.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.ui.exposed.container.PaymentsFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ContainerActivity : Hilt_ContainerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val config = intent.getSerializableExtra("RESQUEST") as ConfigRequest?
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PaymentsFragment::class.java, PaymentsFragmentArgs(config).toBundle())
                .commit()
        }
    }

    fun finishPayment(resultCode: Int, response: PaymentResponse, signature: String?) {
        setResult(resultCode, Intent().putExtra("RESPONSEJSON", Gson().toJson(response)).putExtra("RESPONSESIGNATURE", signature))
        finish()
    }
}

@HiltViewModel
class ContainerViewModel @Inject constructor() : ViewModel()
