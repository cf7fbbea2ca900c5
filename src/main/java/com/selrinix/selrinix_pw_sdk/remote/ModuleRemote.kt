/*
 * Turns the web service's HTTP calls for token, load, payment and event requests into the SDK's
 * result types. Each call reads the Retrofit response and returns a success value when the status
 * and body allow it. Otherwise the error text goes to a matching ParserError method, which builds
 * a Failure from it. Any exception thrown during the call or while reading the response is caught
 * and also becomes a Failure, so callers get a result value instead of an exception. A separate
 * Gson instance is created for each parse, and no state is shared between calls.
 */
package com.selrinix.selrinix_pw_sdk.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.readText
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class ModuleRemote @Inject constructor(private val webService: WebService): ModuleRemoteImpl {

    /**
     * Returns a Failure in three cases: a non-2xx status, an empty body, or a body whose code is
     * "422". Otherwise it returns the parsed body as Success.
     */
    override suspend fun getToken(enviroment: String, transactionId: String, token: TokenBody): OperationResult<JsonTokenResponse> {
        try {
            val result = webService.generateToken(enviroment, transactionId, token)
            try {
                if (result.isSuccessful) {
                    val tokenResponse = result.body()
                    if (tokenResponse != null) {
                        // A "422" code inside a successful body is treated as an error. The object
                        // is serialized back to JSON so that ParserErrorToken can rebuild it as
                        // the Failure payload.
                        if (tokenResponse.code == "422") {
                            return ParserErrorToken(Gson().toJson(tokenResponse))
                        }
                        return OperationResult.Success(tokenResponse)
                    } else {
                        // If there is no error body either, the text is null. Gson returns null
                        // for null input, so the caller gets the "Unreadable content" failure.
                        val errorString: String? = result.errorBody()?.charStream()?.readText()
                        return ParserErrorToken(errorString)
                    }
                } else {
                    val errorString: String? = result.errorBody()?.charStream()?.readText()
                    return ParserErrorToken(errorString)
                }
            } catch (pe: Exception) {
                // Exception messages are rarely JSON. When Gson cannot parse one, ParserErrorToken
                // falls to its catch and returns Gson's exception rather than this one.
                return ParserErrorToken(pe.message)
            }
        } catch (e: Exception) {
            return ParserErrorToken(e.message)
        }
    }

    /**
     * Tries to read the text as a JsonTokenResponse. A parsed object becomes the Failure payload.
     * Null input gives an "Unreadable content" Failure. A parse exception gives a
     * COMMUNICATION_ERROR Failure carrying that exception.
     */
    fun ParserErrorToken(text: String?): OperationResult<JsonTokenResponse> = try {
        val tokenError: JsonTokenResponse? = Gson().fromJson(text, JsonTokenResponse::class.java)
        if (tokenError != null) {
            OperationResult.Failure(tokenError, Exception("unknown error"))
        } else {
            OperationResult.Failure(  JsonTokenResponse( "COMMUNICATION_ERROR" , "Unreadable content"), Exception("Unreadable content"))
        }
    } catch (e: Exception) {
        OperationResult.Failure(JsonTokenResponse( "COMMUNICATION_ERROR" , e.message ), e)
    }

    override suspend fun sendLoad(environment : String, token: String, transactionId: String, loadBodyModel: LoadBodyModel): LoadResult<JsonLoadResponse> {
        try{
            val result: Response<JsonObject> = webService.senLoad(environment,token, transactionId, loadBodyModel)
            try {
                val response = result.body()
                // The Signature header is read before the status is checked, so it is available to
                // every error path below. It becomes "" when the header is absent.
                val signatureResponse = result.headers()["Signature"] ?: ""
                if (result.isSuccessful) {
                    if(response != null){
                        val type = object : TypeToken<JsonLoadResponse>() {}.type
                        val loadResponse: JsonLoadResponse = Gson().fromJson(response.toString(), type)
                        // Only code "00" counts as success. For example, a 200 response with code
                        // "05" is passed unchanged to ParserErrorLoad and comes back as a Failure.
                        if(loadResponse.code == "00"){
                            return LoadResult.Success(loadResponse)
                        }else{
                            return ParserErrorLoad(response.toString(), signatureResponse)
                        }
                    }else{
                        val errorString: String? =  result.errorBody()?.charStream()?.readText()
                        return ParserErrorLoad(errorString, signatureResponse)
                    }
                }else{
                    val errorString: String? =  result.errorBody()?.charStream()?.readText()
                    return ParserErrorLoad(errorString, signatureResponse)
                }
            } catch (pe: Exception) {
                // On exceptions the signature argument is "COMMUNICATION_ERROR", not a header
                // value.
                return ParserErrorLoad(pe.message, "COMMUNICATION_ERROR" )
            }
        } catch (e: Exception) {
            return ParserErrorLoad(e.message, "COMMUNICATION_ERROR" )
        }
    }

    /**
     * Follows the same three outcomes as ParserErrorToken, and stores the given signature in every
     * Failure.
     */
    fun ParserErrorLoad(text: String?, signature: String): LoadResult<JsonLoadResponse> = try {
        val loadError: JsonLoadResponse? = Gson().fromJson(text, JsonLoadResponse::class.java)
        if (loadError != null) {
            LoadResult.Failure(loadError, signature, Exception("unknown error"))
        } else {
            LoadResult.Failure(JsonLoadResponse( "COMMUNICATION_ERROR" , "Unreadable content"), signature,  Exception("Unreadable content"))
        }
    } catch (e: Exception) {
        LoadResult.Failure(JsonLoadResponse( "COMMUNICATION_ERROR" , e.message ), signature,  e)
    }

    /**
     * A Signature header is required for 2xx responses and for 401, 403 and 422 responses. Without
     * it, the method returns a COMMUNICATION_ERROR Failure before reading any body.
     */
    override suspend fun payment(environment : String, token: String, transactionId: String, paymentBodyModel: PaymentBodyModel): PaymentResult<PaymentResponseModel> {
        try {
            val result: Response<ResponseBody> = webService.payment(environment, token, transactionId, paymentBodyModel)
            try {
                val gson = Gson()
                val signatureResponse = result.headers()["Signature"]
                if (result.isSuccessful) {
                    if (signatureResponse.isNullOrEmpty()){
                        val exception =  Exception("Signature header not found", Throwable("signature header not found"))
                        return PaymentResult.Failure(PaymentResponseModel( "COMMUNICATION_ERROR", "signature header not found"), "COMMUNICATION_ERROR", exception )
                    }else{
                        // string() reads the whole body stream, so the body can be read only once
                        // here.
                        val rawString = result.body()?.string()
                        if (rawString != null) {
                            val responseModel  = gson.fromJson(rawString, PaymentResponseModel::class.java)
                            // The signature is passed with the parsed model so the caller can
                            // check the response.
                            return PaymentResult.Success(responseModel, signatureResponse)
                        }else{
                            val errorString: String? =  result.errorBody()?.charStream()?.readText()
                            return ParserErrorPayment(errorString, signatureResponse)
                        }
                    }
                }else if(result.code() == 401 || result.code() == 403 || result.code() == 422){
                    // For 401 and 422 with a signature present, nothing returns here. Control
                    // falls through to the generic error parsing at the end.
                    if (signatureResponse.isNullOrEmpty()){
                        val exception =  Exception("Signature header not found", Throwable("signature header not found"))
                        return PaymentResult.Failure(PaymentResponseModel( "COMMUNICATION_ERROR", "signature header not found"), "COMMUNICATION_ERROR", exception )
                    }
                }
                // Execution can reach this point with a 403 only when the header is non-empty,
                // because the check above returns otherwise. That is why the !! below cannot fail.
                // A 403 body with code "RA2" becomes PaymentResult.RA2, and any other 403 body is
                // returned as Success.
                if(result.code() == 403){
                    val errorReader = result.errorBody()?.charStream()
                    if(errorReader != null){
                        val rawString = errorReader.readText()
                        val responseModel  = gson.fromJson(rawString, PaymentResponseModel::class.java)
                        if(responseModel.code == "RA2"){
                            return PaymentResult.RA2(responseModel)
                        }else{
                            return PaymentResult.Success(responseModel, signatureResponse!!)
                        }
                    }else{
                        // In this branch errorBody() was already null, so the text is null and the
                        // result is the "Unreadable content" Failure.
                        val errorString: String? =  result.errorBody()?.charStream()?.readText()
                        return ParserErrorPayment(errorString, signatureResponse)
                    }
                }
                // Handles every other status, for example 500. The error body is parsed into a
                // Failure, and the signature may be null here.
                val errorString: String? =  result.errorBody()?.charStream()?.readText()
                return ParserErrorPayment(errorString, signatureResponse)
            } catch (pe: Exception) {
                pe.printStackTrace()
                // Exceptions lose the header: an empty string is passed because the response may
                // not have been read.
                return ParserErrorPayment(pe.message, "" )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ParserErrorPayment(e.message, "")
        }
    }

    /**
     * Follows the same parsing rules as the other ParserError methods. The header is nullable,
     * because the generic error path can pass a missing Signature header.
     */
    fun ParserErrorPayment(text: String?, header: String?): PaymentResult<PaymentResponseModel> = try {
        val paymentError: PaymentResponseModel? = Gson().fromJson(text, PaymentResponseModel::class.java)
        if (paymentError != null) {
            PaymentResult.Failure(paymentError, header, Exception("unknown error"))
        } else {
            PaymentResult.Failure(  PaymentResponseModel( "COMMUNICATION_ERROR" , "Unreadable content"), header,  Exception("Unreadable content"))
        }
    } catch (e: Exception) {
        PaymentResult.Failure(PaymentResponseModel( "COMMUNICATION_ERROR" , e.message ), header,  e)
    }

    /**
     * Unlike the other calls, errors here are not parsed into a model. The raw error text is
     * wrapped in an Exception and returned through FailureOld.
     */
    override suspend fun sendEvent(environment : String, token: String, transactionId: String, eventBodyModel: EventBodyModel): OperationResult<JsonEventResponse> {
        try {
            val result: Response<JsonEventResponse> = webService.sendEvent(environment, token, transactionId, eventBodyModel)
            try {
                if (result.isSuccessful) {
                    val eventResponse: JsonEventResponse? = result.body()
                    if (eventResponse != null) {
                        return OperationResult.Success(eventResponse)
                    } else {
                        val errorString: String? =  result.errorBody()?.charStream()?.readText()
                        // When there is no error body, the Exception is created with a null
                        // message.
                        return OperationResult.FailureOld(Exception(errorString))
                    }
                } else {
                    val errorString: String? =  result.errorBody()?.charStream()?.readText()
                    return OperationResult.FailureOld(Exception(errorString))
                }
            } catch (pe: Exception) {
                return OperationResult.FailureOld(pe)
            }
        } catch (e: Exception) {
            // Covers exceptions from the web service call itself, such as network failures, and
            // returns them unchanged in FailureOld.
            return OperationResult.FailureOld(e)
        }
    }
}
