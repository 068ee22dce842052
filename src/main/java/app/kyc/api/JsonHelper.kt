/*
 * Every getInstance call returns the one Gson built when the companion object loads.
 */
package app.kyc.api

import com.google.gson.Gson

/** One shared Gson for the SDK's JSON parsing. */
class JsonHelper {
  companion object {
    private val gson = Gson()

    fun getInstance(): Gson = gson
  }
}
