/*
 * Loads the whole image named by the intent's data into memory and shows it with the crop options
 * from CropImage's extras. On the Crop button it cuts the window's rectangle out of that same
 * bitmap. The bitmap field is shared by onCreate and crop, so the rectangle from CropImageView is
 * in this bitmap's pixels. Every exit sets a result before finish.
 */
package in.torvenor.sdk.kyc.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kyc.R;

/**
 * The crop screen: shows the image of the intent's data in a CropImageView; "Crop" writes the
 * window's part as a JPEG to the cache and returns its uri (RESULT_OK), or the error (204).
 * Back returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    private Bitmap bitmap;
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            finishWithError(new IOException("Cannot read the image " + intent.getData()));
            // Returning here skips setContentView, so the screen closes without showing anything.
            return;
        }
        setContentView(R.layout.camera_crop_activity);
        cropImageView = findViewById(R.id.crop_image_view);
        cropImageView.setImage(bitmap, intent.getFloatExtra(CropImage.EXTRA_ASPECT_X, 1),
                intent.getFloatExtra(CropImage.EXTRA_ASPECT_Y, 1),
                intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false),
                (CropImageView.Guidelines) intent.getSerializableExtra(CropImage.EXTRA_GUIDELINES));
        findViewById(R.id.crop_button).setOnClickListener(v -> crop());
    }

    private void crop() {
        Rect rect = cropImageView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        try {
            // createTempFile picks a unique name, so every crop writes a new file in the cache
            // instead of overwriting an earlier one.
            File file = File.createTempFile("cropped_", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception error) {
        // An Exception is Serializable, which lets it travel in the Intent extra that
        // getActivityResult reads back.
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
