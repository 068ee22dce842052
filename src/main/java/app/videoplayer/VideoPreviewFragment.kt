/*
 * Plays a recorded video file from the fragment arguments, with play/pause, a seek bar and
 * elapsed/total time labels, and may show the OTP passed with it. onCreateView reads filePath, otp
 * and otpType, then bindViews wires the views and calls setupVideo. Once the VideoView is
 * prepared, a ProgressUpdater loop on the main-thread handler refreshes the position every second,
 * and a SeekBarListener handles seeks; both write currentPosition. Retake and submit stop that
 * loop before handing off to the Listener, which must be assigned before either button is pressed.
 */
package app.videoplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import aadhaar.kyc.DrawableIds
import aadhaar.kyc.LayoutIds
import aadhaar.kyc.ViewIds
import app.utils.TimeFormatUtils

class VideoPreviewFragment : Fragment() {
    lateinit var filePath : String
    lateinit var otp : String
    lateinit var otpType : String
    lateinit var listener: Listener
    lateinit var imagePreview: ImageView
    lateinit var imagePlay: ImageView
    lateinit var retakeButton: TextView
    lateinit var submitButton: TextView
    lateinit var videoView: VideoView
    lateinit var totalTimeText: TextView
    lateinit var currentTimeText: TextView
    lateinit var prevOtpText: TextView
    lateinit var prevOtpLayout: LinearLayout
    lateinit var seekBar: SeekBar
    /**
     * Playback position and length in milliseconds, as read from the VideoView.
     */
    var currentPosition = 0.0
    var duration = 0.0
    /**
     * Bound to the main looper so that ProgressUpdater can touch views from its posted runs.
     */
    private var handler = Handler(Looper.getMainLooper())
    private lateinit var progressRunnable: Runnable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = activity as AppCompatActivity

        val view = inflater.inflate(LayoutIds.fragment_video_preview, container, false)

        // bindViews reads otp and otpType, so these arguments must be present or those lateinit
        // reads throw.
        arguments?.getString("filePath")?.let { filePath = it }
        arguments?.getString("otp")?.let { otp = it }
        arguments?.getString("otp_type")?.let { otpType = it }

        bindViews(view)
        return view
    }

    fun bindViews(view: View) {
        imagePreview = view.findViewById(ViewIds.imagePreview)
        imagePlay = view.findViewById(ViewIds.imagePlay)
        retakeButton = view.findViewById(ViewIds.retake_video)
        submitButton = view.findViewById(ViewIds.submit_video)
        videoView = view.findViewById(ViewIds.video_view)
        seekBar = view.findViewById(ViewIds.player_seekbar)
        currentTimeText = view.findViewById(ViewIds.txt_current_time)
        totalTimeText = view.findViewById(ViewIds.txt_total_time)
        val progressLayout: LinearLayout = view.findViewById(ViewIds.layout_progress)
        prevOtpText = view.findViewById(ViewIds.txt_prev_otp_torvenor)
        prevOtpLayout = view.findViewById(ViewIds.torvenor_lnr_prev_otp)


        prevOtpLayout.visibility = View.GONE
        imagePreview.visibility = View.VISIBLE

        // The OTP row shows only for a non-empty otp whose type is not "otp_none"; otp "1234" with
        // type "otp_none" stays hidden.
        if (otp.isNotEmpty()) {
            if (otpType != "otp_none") {
                prevOtpLayout.visibility = View.VISIBLE
                prevOtpText.text = "OTP $otp"
            }
        }
        setupVideo()
        retakeButton.setOnClickListener {retakeVideo()  }
        imagePlay.setOnClickListener {playVideo() }
        submitButton.setOnClickListener { submitVideo()  }
    }


    fun setupVideo() {
        videoView.setVideoPath(filePath)

        videoView.setOnCompletionListener {
            imagePlay.setImageResource(DrawableIds.playIcon)
        }
        // Runs once the file is ready, because duration is only known then; a 65000 ms clip sets
        // seekBar.max to 65000.
        videoView.setOnPreparedListener {
            currentPosition = videoView.currentPosition.toDouble()
            duration = videoView.duration.toDouble()

            totalTimeText.text = TimeFormatUtils.timeFormatter.formatDuration(duration.toLong())
            currentTimeText.text = TimeFormatUtils.timeFormatter.formatDuration(currentPosition.toLong())

            seekBar.max = duration.toInt()

            // Initialize progress update logic
            getHandler().removeCallbacksAndMessages(null)
            // The clear above ensures a single updater loop runs even if preparation happens
            // again.
            progressRunnable = ProgressUpdater(this)
            getHandler().postDelayed(progressRunnable, 1000)

            // Attached only after max is set, so a seek cannot use a progress value outside the
            // clip's range.
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        }
    }


    fun playVideo() {
        // playIcon is shown while paused or finished, pauseIcon while playing.
        if (videoView.isPlaying) {
            videoView.pause()
            imagePlay.setImageResource(DrawableIds.playIcon)
        } else {
            videoView.start()
            imagePlay.setImageResource(DrawableIds.pauseIcon)
        }
    }


    /**
     * Stops the progress loop before the listener takes over, so no run touches the views
     * afterward.
     */
    private fun retakeVideo() {
        listener.let {
            getHandler().removeCallbacksAndMessages(null)
            listener.retakeVideo()
        }
    }

    /**
     * Public so that ProgressUpdater can repost itself on this same handler.
     */
    fun getHandler(): Handler {
        return handler
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any pending ProgressUpdater run, which would otherwise touch views that no
        // longer exist.
        getHandler().removeCallbacksAndMessages(null)
    }


    private fun submitVideo() {
        listener.let {
            getHandler().removeCallbacksAndMessages(null)
            listener.submitVideo()
        }
    }

    interface Listener {
        fun retakeVideo()
        fun submitVideo()
    }

    companion object
}
