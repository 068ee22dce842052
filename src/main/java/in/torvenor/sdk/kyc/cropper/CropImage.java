/*
 * Builds the intent that opens CropImageActivity and decodes what that screen sends back. A caller
 * configures an ActivityBuilder and starts it in one of two ways: through a fragment with request
 * code 203, or through an ActivityResultLauncher. The returned Intent then goes to
 * getActivityResult. The extra keys here are the ones CropImageActivity reads, so both sides must
 * keep the same names.
 */
package in.torvenor.sdk.kyc.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/** Opens the crop screen for an image and reads its result. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    static final String EXTRA_FIX_ASPECT_RATIO = "fixAspectRatio";
    static final String EXTRA_GUIDELINES = "guidelines";
    static final String EXTRA_ERROR = "error";

    private CropImage() {
    }

    public static ActivityBuilder builder(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The cropped image's uri on success, the error after result code 204. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        // A null Intent, as when the screen is left with back, gives a result whose uri and error
        // are both null.
        if (data == null) return new CropImageView.CropResult(null, null);
        // On success only the data uri is set; on code 204 only the error extra is set.
        // getSerializableExtra gives null when the extra is absent, so the cast passes and the
        // error stays null.
        return new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        /**
         * The defaults are a 1:1 ratio that is not enforced, with guidelines shown only while the
         * window is being touched.
         */
        private float aspectX = 1;
        private float aspectY = 1;
        private boolean fixAspectRatio;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(float aspectX, float aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        private Intent intent(Context context) {
            return new Intent(context, CropImageActivity.class).setData(source)
                    .putExtra(EXTRA_ASPECT_X, aspectX).putExtra(EXTRA_ASPECT_Y, aspectY)
                    .putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio).putExtra(EXTRA_GUIDELINES, guidelines);
        }

        /** The result comes back to the fragment's onActivityResult with request code 203. */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        /**
         * The launcher's own callback receives the result, so no request code is involved on this
         * path.
         */
        public void start(ActivityResultLauncher<Intent> launcher, Context context, Fragment fragment) {
            launcher.launch(intent(context));
        }
    }
}
