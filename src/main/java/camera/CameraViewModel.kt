/*
 * Requests the CameraX provider once per view model and hands it out as LiveData, so observers
 * receive it when it is ready.
 */
package camera

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

/** Holds the process camera provider once it is ready; the value arrives on the main thread. */
class CameraViewModel(application: Application) : AndroidViewModel(application) {
    private var cameraProvider: MutableLiveData<ProcessCameraProvider>? = null

    fun getProcessCameraProvider(): LiveData<ProcessCameraProvider> {
        // Later calls return the first LiveData, so only one provider request is made.
        cameraProvider?.let { return it }
        val liveData = MutableLiveData<ProcessCameraProvider>()
        cameraProvider = liveData
        val future = ProcessCameraProvider.getInstance(getApplication())
        // The listener runs on the main executor, so setting value directly is allowed. On failure
        // the LiveData stays empty and observers are never called.
        future.addListener({
            try {
                liveData.value = future.get()
            } catch (e: ExecutionException) {
                Log.e("KycCamera", "Camera provider failed", e)
            }
        }, ContextCompat.getMainExecutor(getApplication()))
        return liveData
    }
}
