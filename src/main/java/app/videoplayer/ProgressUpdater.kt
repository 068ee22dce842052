/*
 * Once a second, copies the video's position in milliseconds into the fragment's seek bar and time
 * label, then reposts itself; an IllegalStateException ends the loop.
 */
package app.videoplayer

import app.utils.TimeFormatUtils

class ProgressUpdater(val fragment: VideoPreviewFragment) : Runnable {
    override fun run() {
        try {
            fragment.currentPosition = fragment.videoView.currentPosition.toDouble()
            fragment.seekBar.progress = fragment.currentPosition.toInt()
            fragment.currentTimeText.text = TimeFormatUtils.timeFormatter.formatDuration(fragment.currentPosition.toLong())
            fragment.getHandler().postDelayed(this, 1000)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
