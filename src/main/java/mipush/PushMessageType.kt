/*
 * Tells notifyNonMoEngageMessage which listener callback a Mi Push message should reach.
 */
package mipush

enum class PushMessageType {
    PASS_THROUGH_MESSAGE,
    NOTIFICATION_CLICK
}
