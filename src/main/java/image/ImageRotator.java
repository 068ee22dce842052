/*
 * Reads the EXIF orientation and maps the three rotation values to degrees; for any other value it
 * returns the file untouched. Otherwise it decodes the whole image, rotates it and writes it back
 * over the same file as a JPEG. The returned File is always the argument.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Turns a JPEG upright by its EXIF orientation, in place. */
public class ImageRotator {
    public ImageRotator(Context context) {
    }

    public File rotate(File file) throws IOException {
        int orientation = new ExifInterface(file.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Mirrored orientations and a missing tag fall through to 0, so such files are left
        // exactly as they are.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return file;
        }
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            throw new IOException("Not an image: " + file);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Passing true smooths the rotated pixels. For 90 or 270 degrees the width and height
        // swap, so a 4000x3000 image becomes 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
