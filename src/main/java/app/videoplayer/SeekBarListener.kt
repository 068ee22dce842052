/*
 * Seeks the fragment's video only when the user lets go of the seek bar, taking its progress as a
 * millisecond position; dragging alone seeks nothing.
 */
package app.videoplayer

import android.widget.SeekBar

class SeekBarListener(val fragment: VideoPreviewFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.currentPosition = seekBar.progress.toDouble()
        fragment.videoView.seekTo(fragment.currentPosition.toInt())
    }
}
