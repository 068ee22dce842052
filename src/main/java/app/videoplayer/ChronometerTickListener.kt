/*
 * On each chronometer tick, compares the time since the chronometer's base, truncated to whole
 * seconds, with videoLength and calls toggleRecording once reached; 29.9 s counts as 29.
 */
package app.videoplayer

import android.os.SystemClock
import android.widget.Chronometer
import java.util.concurrent.TimeUnit

class ChronometerTickListener(val recorder: VideoCaptureFragment) : Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(chronometer: Chronometer) {
        val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
        if (TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) >= recorder.videoLength)
            recorder.toggleRecording(recorder.videoCapture!!)
    }
}
