package app.kyc.api

import aadhaar.kyc.NetUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import org.json.JSONObject
import ti.d0_2
import ti.e0_2
import ti.e_2
import ti.f0_2
import ti.f_2
import ti.z_2
import java.io.IOException
import java.io.InputStream

/**
 * Each method builds its own client, returns at once, and reports the outcome only through the
 * listener. Transport failures get a local code: 1002 for the submit methods and sendRequest, 1003
 * for fetchKycDocument, 1004 for fetchRequesterDetails.
 */
class ApiClient(val listener: ApiResponseListener) {

  fun fetchKycDocument(request: d0_2) {
    val networkModule = HttpClientBuilder().build()
    try {
      networkModule
        .a(request)
        .H(
          object : f_2 {
            override fun a(call: e_2, e: IOException) {
              listener.onFailure2(1003, e.localizedMessage)
            }

            override fun b(call: e_2, response: f0_2) {
              // A zip payload is handed over as a stream, anything else is read as text
              if (response.E() == 200 && response.a()!!.E().toString() == "application/zip") {
                // The stream goes to the listener unread. The return stops the body from also
                // being read as text below.
                listener.onZipStream(response.a()!!.a())
                return
              }
              if (response.E() == 200) {
                listener.onKycResponse(response.a()!!.K(), response.E(), response.y0())
              } else {
                listener.onFailure2(response.E(), response.y0())
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  fun fetchRequesterDetails(authToken: String, taskType: String, baseUrl: String) {
    val jsonObject = JSONObject()
    jsonObject.put("task_type", taskType)

    val requestBody =
      e0_2.a_5.b(jsonObject.toString(), z_2.g.a("application/json; charset=utf-8"))

    val request =
      d0_2.a_2()
        .l("$baseUrl/v3/client/public/common/requester_details")
        .e("Connection", "keep-alive")
        .e("Content-Type", "application/json")
        .e("Authorization", authToken)
        .h(requestBody)
        .b()
    val networkModule1 = HttpClientBuilder().build()
    networkModule1
      .a(request)
      .H(
        object : f_2 {
          override fun a(call: e_2, e: IOException) {
            // The caller always gets the fixed connectivity text; the exception detail goes only
            // to the log.
            Log.e("KycSdk", "network_exception--> 1004 " + e.message)
            listener.onFailure2(1004, "Please check your internet connectivity")
          }

          override fun b(call: e_2, response: f0_2) {
            // Unlike the other methods, success here is decided by r0() rather than a comparison
            // with 200.
            if (response.r0()) {
              listener.onRequesterDetails(response.a()?.K()!!)
            } else {
              // The error reason starts as y0(). A parsed error message replaces it only when
              // parseConfig returns non-null.
              var reason: String? = response.y0()
              val conf = NetUtils.parseConfig(response.a())
              if (conf != null) {
                reason = conf.errorMessage()
              }
              listener.onFailure2(response.E(), reason)
            }
          }
        }
      )
  }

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

    // "other" is added only when face match is requested. org.json drops a key put with a null
    // value, so a null threshold sends "other" as {}.
    if (shouldFaceMatch) {
      val otherObject = JSONObject()
      otherObject.put("minimum_match", faceMatchThreshold)
      rootObject.put("other", otherObject)
    }
    // Null and empty ids are left out of the body rather than sent as empty strings.
    if (userRefId != null && "" != userRefId) {
      rootObject.put("reference_id", userRefId)
    }
    if (userUniqueRequestId != null && "" != userUniqueRequestId) {
      rootObject.put("unique_request_id", userUniqueRequestId)
    }
    rootObject.put("should_face_match", shouldFaceMatch)
    rootObject.put("should_verify", shouldVerify)
    // The content type is fixed as JPEG on every call; nothing here checks the image strings.
    rootObject.put("id_content_type", "JPEG")
    rootObject.put("images", imagesObject)

    val requestBody =
      e0_2.a_5.b(rootObject.toString(), z_2.g.a("application/json; charset=utf-8"))

    val request =
      d0_2.a_2()
        .l("$baseUrl/v3/client/public/kyc/generic/operations/$requestType")
        .e("Connection", "keep-alive")
        .e("Content-Type", "application/json")
        .e("Authorization", authToken)
        .h(requestBody)
        .b()
    try {
      networkModule
        .a(request)
        .H(
          object : f_2 {
            override fun a(call: e_2, e: IOException) {
              // The default Throwable localizedMessage returns message, so it is read only when
              // message is non-null. Otherwise the fixed text is used.
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onRequestError(1002, message!!, requestType)
            }

            override fun b(call: e_2, response: f0_2) {
              if (response.E() == 200) {
                listener.onFaceMatchResponse(
                  response.a()!!.K(),
                  response.E(),
                  requestType,
                )
              } else listener.onRequestError(response.E(), response.a()!!.K(), requestType)
            }
          }
        )
    } catch (_: Exception) {}
  }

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
    // Same body shape as submitFaceMatch, plus the back image.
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
      e0_2.a_5.b(rootObject.toString(), z_2.g.a("application/json; charset=utf-8"))

    val request =
      d0_2.a_2()
        .l("$baseUrl/v3/client/public/kyc/generic/operations/$requestType")
        .e("Connection", "keep-alive")
        .e("Content-Type", "application/json")
        .e("Authorization", authToken)
        .h(requestBody)
        .b()

    try {
      networkModule
        .a(request)
        .H(
          object : f_2 {
            override fun a(call: e_2, e: IOException) {
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onRequestError(1002, message!!, requestType)
            }

            override fun b(call: e_2, response: f0_2) {
              if (response.E() == 200) {
                listener.onDocumentResponse(
                  response.a()!!.K(),
                  response.E(),
                  requestType,
                )
              } else {
                listener.onRequestError(response.E(), response.a()!!.K(), requestType)
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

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

    // Unlike the image methods, "other" is always sent here, whatever shouldFaceMatch is. It
    // carries the ZIP source tag and shareCode as the password. minimum_match is dropped when the
    // threshold is null.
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
      e0_2.a_5.b(rootObject.toString(), z_2.g.a("application/json; charset=utf-8"))

    val request =
      d0_2.a_2()
        .l("$baseUrl/v3/client/public/kyc/generic/operations/$requestType")
        .e("Connection", "keep-alive")
        .e("Content-Type", "application/json")
        .e("Authorization", authToken)
        .h(requestBody)
        .b()

    try {
      networkModule
        .a(request)
        .H(
          object : f_2 {
            override fun a(call: e_2, e: IOException) {
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onRequestError(1002, message!!, requestType)
            }

            override fun b(call: e_2, response: f0_2) {
              if (response.E() == 200) {
                listener.onDocumentResponse(
                  response.a()!!.K(),
                  response.E(),
                  requestType,
                )
              } else {
                listener.onRequestError(response.E(), response.a()!!.K(), requestType)
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * The caller supplies a fully built request. On 200 the body text goes to onSuccess2; otherwise
   * the value and y0() go to onFailure2.
   */
  fun sendRequest(request: d0_2) {

    val networkModule = HttpClientBuilder().build()
    try {
      networkModule
        .a(request)
        .H(
          object : f_2 {
            override fun a(call: e_2, e: IOException) {
              val message = if (e.message != null) e.localizedMessage else "Failure occurred"
              listener.onFailure2(1002, message!!)
            }

            override fun b(call: e_2, response: f0_2) {
              if (response.E() == 200) {
                listener.onSuccess2(response.a()!!.K())
              } else {
                listener.onFailure2(response.E(), response.y0())
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  fun loadImage(url: String, sourceCookie: String) {
    val networkModule = HttpClientBuilder().build()
    try {
      // Only the Cookie header is set on this request.
      val httpRequest: d0_2 = d0_2.a_2().l(url).e("Cookie", sourceCookie).b()
      networkModule
        .a(httpRequest)
        .H(
          object : f_2 {
            override fun a(call: e_2, e: IOException) {
              listener.onImageError()
            }

            override fun b(call: e_2, response: f0_2) {
              try {
                // decodeStream returns null for a missing or undecodable body. Assigning that to
                // the non-null Bitmap throws, and the catch turns it into onImageError.
                val bitmap: Bitmap = BitmapFactory.decodeStream(response.a()?.a())
                listener.onImageLoaded(bitmap)
              } catch (e: Exception) {
                Log.e("KycSdk UIDAI_ERROR", "" + e.message)
                listener.onImageError()
              }
            }
          }
        )
    } catch (_: Exception) {}
  }

  /**
   * responseCode is either the value the client compared with 200 or one of the local codes 1002
   * to 1004.
   */
  interface ApiResponseListener {
    fun onFaceMatchResponse(responseBody: String, responseCode: Int, requestType: String)

    fun onDocumentResponse(responseBody: String, responseCode: Int, requestType: String)

    fun onSuccess2(img64: String)

    fun onZipStream(inputStream: InputStream)

    fun onImageLoaded(bitmap: Bitmap)

    fun onImageError()

    fun onRequestError(responseCode: Int, responseMessage: String, requestType: String)

    fun onFailure2(responseCode: Int, responseMessage: String?)

    fun onKycResponse(responseBody: String, responseCode: Int, responseMessage: String)

    fun onRequesterDetails(responseBody: String)
  }
}
