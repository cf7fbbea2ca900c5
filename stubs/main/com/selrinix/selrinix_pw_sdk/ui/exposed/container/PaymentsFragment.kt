// Stand-in for the payment SDK's missing part: the first screen of ContainerActivity, written from its
// arguments (PaymentsFragmentArgs) and PaymentsViewModel. It asks the gateway for a token, loads the form,
// then hands over to CardFragment; a failure ends the activity with RESULT_CANCELED.
package com.selrinix.selrinix_pw_sdk.ui.exposed.container

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selrinix.selrinix_pw_sdk.model.data.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import com.selrinix.selrinix_pw_sdk.ui.ContainerActivity
import com.selrinix.selrinix_pw_sdk.ui.card.CardFragment
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.getEnvironment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PaymentsFragment : Hilt_PaymentsFragment() {
    private val viewModel: PaymentsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val config = PaymentsFragmentArgs.fromBundle(requireArguments()).data!!
        val order = config.orderPayment
        viewModel.getToken(getEnvironment("token", config.endpoint), config.transactionId, config.type, config.commerce,
            order.orderNumber!!, config.token, order.amount!!).observe(viewLifecycleOwner) { token ->
            when (token) {
                is OperationResult.Success -> viewModel.sendLoad(getEnvironment("load", config.endpoint), token.data.token!!,
                    config.transactionId, LoadBodyModel(config.commerce, order)).observe(viewLifecycleOwner) { load ->
                    when (load) {
                        // CardFragment takes the same arguments plus the token
                        is LoadResult.Success -> parentFragmentManager.beginTransaction()
                            .replace(id, CardFragment::class.java, PaymentsFragmentArgs(config).toBundle().apply { putString("token", token.data.token) })
                            .commit()
                        is LoadResult.Failure -> cancel(load.error.code, load.error.message, load.signature)
                    }
                }
                is OperationResult.Failure -> cancel(token.error.code, token.error.message, null)
                is OperationResult.FailureOld -> cancel("COMMUNICATION_ERROR", token.exception.message, null)
            }
        }
    }

    private fun cancel(code: String?, message: String?, signature: String?) =
        (requireActivity() as ContainerActivity).finishPayment(Activity.RESULT_CANCELED, PaymentResponse(code = code, message = message), signature)
}
