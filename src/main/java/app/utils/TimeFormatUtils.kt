/*
 * Formats a duration given in milliseconds as mm:ss, or as hh:mm:ss once it reaches an hour.
 */
package app.utils

class TimeFormatUtils {

    companion object timeFormatter {

        fun formatDuration(durationMillis: Long): String {
            val millis = durationMillis.toInt()
            val hours = millis / (1000 * 60 * 60)
            val minutes = (millis / (1000 * 60)) % 60
            // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 5000 / 1000 =
            // 5, which formats as "01:02:05".
            val seconds = (millis % (60 * 1000)) / 1000
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }

}
