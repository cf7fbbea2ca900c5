// Stand-in for the payment SDK's missing part: the gateway's Retrofit service and the ModuleRemote contract,
// written from their caller (ModuleRemote). Each call gets its full URL from PrivateFuns.getEnvironment.
package com.selrinix.selrinix_pw_sdk.remote

import com.google.gson.JsonObject
import com.selrinix.selrinix_pw_sdk.model.data.EventBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.PaymentBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.PaymentResponseModel
import com.selrinix.selrinix_pw_sdk.model.domain.JsonEventResponse
import com.selrinix.selrinix_pw_sdk.model.domain.JsonLoadResponse
import com.selrinix.selrinix_pw_sdk.model.domain.JsonTokenResponse
import com.selrinix.selrinix_pw_sdk.model.domain.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface WebService {
    @POST
    suspend fun generateToken(@Url env: String, @Header("transactionId") transactionId: String, @Body token: TokenBody): Response<JsonTokenResponse>

    @POST
    suspend fun senLoad(@Url env: String, @Header("Authorization") token: String, @Header("transactionId") transactionId: String, @Body loadBodyModel: LoadBodyModel): Response<JsonObject>

    @POST
    suspend fun payment(@Url env: String, @Header("Authorization") token: String, @Header("transactionId") transactionId: String, @Body paymentBodyModel: PaymentBodyModel): Response<ResponseBody>

    @POST
    suspend fun sendEvent(@Url env: String, @Header("Authorization") token: String, @Header("transactionId") transactionId: String, @Body eventBodyModel: EventBodyModel): Response<JsonEventResponse>
}

interface ModuleRemoteImpl {
    suspend fun getToken(enviroment: String, transactionId: String, token: TokenBody): OperationResult<JsonTokenResponse>
    suspend fun sendLoad(environment: String, token: String, transactionId: String, loadBodyModel: LoadBodyModel): LoadResult<JsonLoadResponse>
    suspend fun payment(environment: String, token: String, transactionId: String, paymentBodyModel: PaymentBodyModel): PaymentResult<PaymentResponseModel>
    suspend fun sendEvent(environment: String, token: String, transactionId: String, eventBodyModel: EventBodyModel): OperationResult<JsonEventResponse>
}
