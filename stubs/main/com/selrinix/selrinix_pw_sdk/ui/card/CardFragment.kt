// Stand-in for the payment SDK's missing part: the card screen, written from its callers (PaymentsFragment's
// hand-over, WebAppInterfaceCardFragment's sendPayment). A plain form (card number, expiry, CVV, pay button):
// the payment goes to the gateway, then an event, then ContainerActivity returns the answer.
package com.selrinix.selrinix_pw_sdk.ui.card

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.model.data.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.model.data.CardPayment
import com.selrinix.selrinix_pw_sdk.model.data.ConfigPayment
import com.selrinix.selrinix_pw_sdk.model.data.EventBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.PaymentBodyModel
import com.selrinix.selrinix_pw_sdk.ui.ContainerActivity
import com.selrinix.selrinix_pw_sdk.ui.exposed.container.PaymentsFragmentArgs
import com.selrinix.selrinix_pw_sdk.ui.exposed.container.PaymentsViewModel
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import com.selrinix.selrinix_pw_sdk.utils.getEnvironment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CardFragment : Hilt_CardFragment() {
    private val viewModel: PaymentsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card, container, false).apply {
            findViewById<View>(R.id.btPay)!!.setOnClickListener { sendPayment() }
        }

    /** Sends the card typed in; the 3-D Secure page (WebAppInterfaceCardFragment) sends it again with its result. */
    fun sendPayment(authenticationPayment: AuthenticationPayment? = null) {
        val config = PaymentsFragmentArgs.fromBundle(requireArguments()).data!!
        val token = requireArguments().getString("token")!!
        val text = { id: Int -> requireView().findViewById<EditText>(id)!!.text.toString() }
        val body = PaymentBodyModel(ConfigPayment(config.transactionId, config.orderPayment,
            CardPayment(text(R.id.etCardNum), text(R.id.etExpiryDate), text(R.id.etCVV)), config.billingPayment, authenticationPayment))
        val activity = requireActivity() as ContainerActivity
        viewModel.payment(getEnvironment("pay", config.endpoint), token, config.transactionId, body).observe(viewLifecycleOwner) { result ->
            when (result) {
                is PaymentResult.Success -> viewModel.sendEvent(getEnvironment("event", config.endpoint), token, config.transactionId,
                    EventBodyModel("PAYMENT", config.orderPayment.orderNumber, result.data.code)).observe(viewLifecycleOwner) {
                    activity.finishPayment(Activity.RESULT_OK, result.data, result.signature)
                }
                is PaymentResult.Failure -> activity.finishPayment(Activity.RESULT_CANCELED, result.error, result.header)
                // 3-D Secure is not run by this stand-in: the request ends as not completed
                is PaymentResult.RA2 -> activity.finishPayment(Activity.RESULT_CANCELED, result.data, null)
            }
        }
    }
}

@HiltViewModel
class CardViewModel @Inject constructor() : ViewModel()
