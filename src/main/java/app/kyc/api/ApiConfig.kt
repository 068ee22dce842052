/*
 * errorMessage() returns the parsed message, or null when the body had none.
 */
package app.kyc.api

/** The backend's error body, {"message": "..."}. */
class ApiConfig {
  private var message: String? = null

  fun errorMessage(): String? = message
}
