/*
 * Wraps OkHttp calls for a KYC flow. Every public method builds a fresh client from
 * HttpClientBuilder, then either assembles a Request or takes one from the caller, and enqueues
 * it. The outcome reaches the caller only through the ApiResponseListener given to the
 * constructor. Nothing is returned, and the calls share no state beyond that listener, so they can
 * be issued in any order. Listener methods run on OkHttp's dispatcher threads, not the calling
 * thread. The three document submissions post the same JSON shape to a path ending in the request
 * type, and echo that type back so one listener can tell the replies apart.
 */
package app.kyc.api

import aadhaar.kyc.NetUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import org.json.JSONObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * Holds only the listener, and every success or failure from every method is reported to it and
 * nowhere else.
 */
class ApiClient(val listener: ApiResponseListener) {

  /**
   * Sends a caller-built request and sorts the reply three ways: a 200 whose body type is exactly
   * application/zip goes out as a stream, any other 200 goes out as text with its status, and
   * every non-200 is reported as a failure. Transport errors report code 1003.
   */
  fun fetchKycDocument(request: Request) {
    val networkModule = HttpClientBuilder().build()
    // This try only guards creating and enqueueing the call. The callbacks run later on another
    // thread, so anything they throw is outside its reach, and the same holds for the other
    // methods.
    try {
      networkModule
        .newCall(request)
        .enqueue(
          object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              listener.onRequestFailure(1003, e.localizedMessage)
            }

            override fun onResponse(call: Call, response: Response) {
              // A zip payload is handed over as a stream, anything else is read as text
              if (response.code == HttpURLConnection.HTTP_OK && response.body!!.contentType().toString() == "application/zip") {
                // The response is not closed here, so the stream stays open and the listener must
                // read and close it. A content type of "application/zip; charset=binary" would not
                // match the string comparison above and would be read as text.
                listener.onZipStream(response.body!!.byteStream())
                return
              }
              if (response.code == HttpURLConnection.HTTP_OK) {
                // string() reads the whole body into memory and closes it, so this path needs no
                // separate close.
                listener.onKycResponse(response.body!!.string(), response.code, response.message)
              } else {
                listener.onRequestFailure(response.code, response.message)
                response.close()
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * Posts {"task_type": taskType} with authToken as the raw Authorization value. Unlike the other
   * methods it has no surrounding try, so an exception while creating or enqueueing the call
   * reaches the caller.
   */
  fun fetchRequesterDetails(authToken: String, taskType: String, baseUrl: String) {
    val jsonObject = JSONObject()
    jsonObject.put("task_type", taskType)

    val requestBody =
      jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    val request =
      Request.Builder()
        .url("$baseUrl/v3/client/public/common/requester_details")
        .header("Connection", "keep-alive")
        .header("Content-Type", "application/json")
        .header("Authorization", authToken)
        .post(requestBody)
        .build()
    val networkModule = HttpClientBuilder().build()
    networkModule
      .newCall(request)
      .enqueue(
        object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            Log.e("KycSdk", "network_exception--> 1004 " + e.message)
            // Transport failures get code 1004 and a fixed connectivity message, and the exception
            // text goes only to the log.
            listener.onRequestFailure(1004, "Please check your internet connectivity")
          }

          override fun onResponse(call: Call, response: Response) {
            // Unlike the other methods, success here is decided by isSuccessful rather than a comparison
            // with 200.
            if (response.isSuccessful) {
              // Any 2xx counts, so a 201 or 204 reply arrives at onRequesterDetails, whereas the
              // other methods would report it as an error.
              listener.onRequesterDetails(response.body?.string()!!)
            } else {
              // The error reason starts as message. A parsed error message replaces it only when
              // parseConfig returns non-null.
              var reason: String? = response.message
              val conf = NetUtils.parseConfig(response.body)
              if (conf != null) {
                reason = conf.errorMessage()
              }
              listener.onRequestFailure(response.code, reason)
            }
          }
        }
      )
  }

  /**
   * Builds the face-match payload from the front image and the selfie. A null or empty reference
   * id or unique-request id is left out rather than sent blank.
   */
  fun submitFaceMatch(
    authToken: String,
    frontImage64: String,
    selfieBase64: String,
    baseUrl: String,
    requestType: String,
    shouldFaceMatch: Boolean,
    shouldVerify: Boolean,
    userRefId: String?,
    userUniqueRequestId: String?,
    faceMatchThreshold: String?,
  ) {
    val networkModule = HttpClientBuilder().build()
    val rootObject = JSONObject()
    val imagesObject = JSONObject()
    imagesObject.put("front_part", frontImage64)
    imagesObject.put("face_image", selfieBase64)

    // With shouldFaceMatch true and threshold "70", the body gains "other":{"minimum_match":"70"}.
    // A null threshold is dropped by org.json's put, which leaves "other":{}. With shouldFaceMatch
    // false, no "other" key is sent.
    if (shouldFaceMatch) {
      val otherObject = JSONObject()
      otherObject.put("minimum_match", faceMatchThreshold)
      rootObject.put("other", otherObject)
    }
    if (userRefId != null && "" != userRefId) {
      rootObject.put("reference_id", userRefId)
    }
    if (userUniqueRequestId != null && "" != userUniqueRequestId) {
      rootObject.put("unique_request_id", userUniqueRequestId)
    }
    rootObject.put("should_face_match", shouldFaceMatch)
    rootObject.put("should_verify", shouldVerify)
    rootObject.put("id_content_type", "JPEG")
    rootObject.put("images", imagesObject)

    val requestBody =
      rootObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    // requestType becomes the last path segment, so "face_match" gives
    // ".../operations/face_match", and it is passed back in every listener call below.
    val request =
      Request.Builder()
        .url("$baseUrl/v3/client/public/kyc/generic/operations/$requestType")
        .header("Connection", "keep-alive")
        .header("Content-Type", "application/json")
        .header("Authorization", authToken)
        .post(requestBody)
        .build()
    try {
      networkModule
        .newCall(request)
        .enqueue(
          object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              // A null exception message falls back to "Failure occurred", otherwise the localized
              // message is used. All transport failures in the submit methods share code 1002.
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onRequestError(1002, message!!, requestType)
            }

            override fun onResponse(call: Call, response: Response) {
              // Non-200 replies pass the body text, not the status message, to onRequestError, so
              // the server's error payload reaches the listener.
              if (response.code == HttpURLConnection.HTTP_OK) {
                listener.onFaceMatchResponse(
                  response.body!!.string(),
                  response.code,
                  requestType,
                )
              } else listener.onRequestError(response.code, response.body!!.string(), requestType)
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * Uses the same payload and endpoint as submitFaceMatch with a back_part image added. Successful
   * replies go to onDocumentResponse instead of onFaceMatchResponse.
   */
  fun submitKycImages(
    frontImage64: String,
    authToken: String,
    baseUrl: String,
    backImage64: String,
    requestType: String,
    selfieBase64: String,
    shouldFaceMatch: Boolean,
    shouldVerify: Boolean,
    userRefId: String?,
    userUniqueRequestId: String?,
    faceMatchThreshold: String?,
  ) {
    val networkModule = HttpClientBuilder().build()
    val rootObject = JSONObject()
    val imagesObject = JSONObject()
    imagesObject.put("front_part", frontImage64)
    imagesObject.put("back_part", backImage64)
    imagesObject.put("face_image", selfieBase64)
    if (shouldFaceMatch) {
      val otherObj = JSONObject()
      otherObj.put("minimum_match", faceMatchThreshold)
      rootObject.put("other", otherObj)
    }
    if (userRefId != null && "" != userRefId) {
      rootObject.put("reference_id", userRefId)
    }
    if (userUniqueRequestId != null && "" != userUniqueRequestId) {
      rootObject.put("unique_request_id", userUniqueRequestId)
    }
    rootObject.put("should_face_match", shouldFaceMatch)
    rootObject.put("should_verify", shouldVerify)
    rootObject.put("id_content_type", "JPEG")
    rootObject.put("images", imagesObject)

    val requestBody =
      rootObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    val request =
      Request.Builder()
        .url("$baseUrl/v3/client/public/kyc/generic/operations/$requestType")
        .header("Connection", "keep-alive")
        .header("Content-Type", "application/json")
        .header("Authorization", authToken)
        .post(requestBody)
        .build()

    try {
      networkModule
        .newCall(request)
        .enqueue(
          object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onRequestError(1002, message!!, requestType)
            }

            override fun onResponse(call: Call, response: Response) {
              if (response.code == HttpURLConnection.HTTP_OK) {
                listener.onDocumentResponse(
                  response.body!!.string(),
                  response.code,
                  requestType,
                )
              } else {
                listener.onRequestError(response.code, response.body!!.string(), requestType)
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * Sends the zip file in place of card images. Unlike the two methods above, "other" is always
   * sent whatever shouldFaceMatch says, carrying the threshold, offline_source "ZIP" and shareCode
   * as the password.
   */
  fun submitAadhaarZip(
    zipfile: String,
    authToken: String,
    baseUrl: String,
    requestType: String,
    selfieBase64: String,
    shouldFaceMatch: Boolean,
    shouldVerify: Boolean,
    userRefId: String?,
    userUniqueRequestId: String?,
    shareCode: String,
    faceMatchThreshold: String?,
  ) {
    val networkModule = HttpClientBuilder().build()
    val rootObject = JSONObject()
    val imagesObject = JSONObject()
    val otherObject = JSONObject()

    imagesObject.put("aadhaar_file", zipfile)
    imagesObject.put("face_image", selfieBase64)

    // For threshold "80" and share code "1234", other becomes
    // {"minimum_match":"80","offline_source":"ZIP","password":"1234"}. A null threshold omits
    // minimum_match.
    otherObject.put("minimum_match", faceMatchThreshold)
    otherObject.put("offline_source", "ZIP")
    otherObject.put("password", shareCode)
    rootObject.put("other", otherObject)

    if (userRefId != null && "" != userRefId) {
      rootObject.put("reference_id", userRefId)
    }
    if (userUniqueRequestId != null && "" != userUniqueRequestId) {
      rootObject.put("unique_request_id", userUniqueRequestId)
    }
    rootObject.put("should_face_match", shouldFaceMatch)
    rootObject.put("should_verify", shouldVerify)
    rootObject.put("id_content_type", "JPEG")
    rootObject.put("images", imagesObject)

    val requestBody =
      rootObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    val request =
      Request.Builder()
        .url("$baseUrl/v3/client/public/kyc/generic/operations/$requestType")
        .header("Connection", "keep-alive")
        .header("Content-Type", "application/json")
        .header("Authorization", authToken)
        .post(requestBody)
        .build()

    try {
      networkModule
        .newCall(request)
        .enqueue(
          object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onRequestError(1002, message!!, requestType)
            }

            override fun onResponse(call: Call, response: Response) {
              if (response.code == HttpURLConnection.HTTP_OK) {
                // Zip results go to the same onDocumentResponse as image-based documents, and only
                // the echoed requestType tells them apart.
                listener.onDocumentResponse(
                  response.body!!.string(),
                  response.code,
                  requestType,
                )
              } else {
                listener.onRequestError(response.code, response.body!!.string(), requestType)
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * The caller supplies a fully built request. On 200 the body text goes to onRequestSuccess;
   * otherwise the code and message go to onRequestFailure.
   */
  fun sendRequest(request: Request) {

    val networkModule = HttpClientBuilder().build()
    try {
      networkModule
        .newCall(request)
        .enqueue(
          object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              // Shares code 1002 with the submit methods but goes to onRequestFailure, which
              // carries no request type.
              listener.onRequestFailure(1002, message!!)
            }

            override fun onResponse(call: Call, response: Response) {
              if (response.code == HttpURLConnection.HTTP_OK) {
                listener.onRequestSuccess(response.body!!.string())
              } else {
                listener.onRequestFailure(response.code, response.message)
                response.close()
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * Fetches the image with a GET, since the builder is given no method, and sends sourceCookie as
   * the Cookie header.
   */
  fun loadImage(url: String, sourceCookie: String) {
    val networkModule = HttpClientBuilder().build()
    try {
      val httpRequest: Request = Request.Builder().url(url).header("Cookie", sourceCookie).build()
      networkModule
        .newCall(httpRequest)
        .enqueue(
          object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              listener.onImageError()
            }

            override fun onResponse(call: Call, response: Response) {
              try {
                // decodeStream returns null for data it cannot decode. Assigning that null to the
                // non-null Bitmap type throws, and the catch below turns it into onImageError.
                val bitmap: Bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
                listener.onImageLoaded(bitmap)
              } catch (e: Exception) {
                Log.e("KycSdk UIDAI_ERROR", "" + e.message)
                listener.onImageError()
              } finally {
                // Closing in finally releases the response whether decoding succeeded, failed or
                // threw.
                response.close()
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * The callbacks are grouped by origin. onRequestError comes only from the three submit methods
   * and carries a request type and the error body. onRequestFailure comes from fetchKycDocument,
   * fetchRequesterDetails and sendRequest and carries a status message, exception text or fixed
   * text.
   */
  interface ApiResponseListener {
    fun onFaceMatchResponse(responseBody: String, responseCode: Int, requestType: String)

    fun onDocumentResponse(responseBody: String, responseCode: Int, requestType: String)

    fun onRequestSuccess(responseBody: String)

    /**
     * Receives an open body stream from fetchKycDocument, and the implementation must read and
     * close it.
     */
    fun onZipStream(inputStream: InputStream)

    /**
     * Called on an OkHttp thread, so any view update has to be posted to the main thread by the
     * implementation.
     */
    fun onImageLoaded(bitmap: Bitmap)

    fun onImageError()

    fun onRequestError(responseCode: Int, responseMessage: String, requestType: String)

    fun onRequestFailure(responseCode: Int, responseMessage: String?)

    fun onKycResponse(responseBody: String, responseCode: Int, responseMessage: String)

    /**
     * Gets the body of any 2xx reply to fetchRequesterDetails.
     */
    fun onRequesterDetails(responseBody: String)
  }
}
