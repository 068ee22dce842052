/*
 * Scales a bitmap to target dimensions in one of two modes. resizeBitmap asks cropRect which part
 * of the source to read and fitRect how large the output is, then draws the one into the other
 * with filtering. In CROP mode the centre of the source is cut to the target's aspect ratio and
 * stretched to fill the target. In FIT mode the whole source is kept and the output shrinks on one
 * side.
 */
package aadhaar.kyc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageScaler {

    public static enum ScaleType {
        CROP,
        FIT
    }

    /**
     * Returns the rectangle that must be scaled to fit the srcw and srch
     * rectangle into the destw, desth rectangle while maintaining the same
     * aspect ratio of the src.
     *
     * @param srcw source width
     * @param srch source height
     * @param destw destination width
     * @param desth destination height
     */
    public static Rect fitRect(int srcw, int srch, int destw, int desth, ScaleType scaleType) {
        // Only FIT computes a size here; CROP fills the whole target because cropRect has already
        // matched the aspect ratio. Example: a 400x200 source (ratio 2.0) into 100x100 (ratio 1.0)
        // takes the width branch and gives 100x50.
        if (scaleType == ScaleType.FIT) {
            float srcAR = (float) srcw / srch;
            float destAR = (float) destw / desth;
            if (srcAR > destAR) { // Scale by width
                return new Rect(0, 0, destw, (int) (destw / srcAR));
            } else { // Scale by height
                return new Rect(0, 0, (int) (desth * srcAR), desth);
            }
        }
        return new Rect(0, 0, destw, desth);
    }

    /**
     * Returns the rectangle that must be scaled to fill the destw,
     * desth rectangle while maintaining the same aspect ratio of
     * the src and needs to be cropped.
     *
     * @param srcw source width
     * @param srch source height
     * @param destw destination width
     * @param desth destination height
     */
    public static Rect cropRect(int srcw, int srch, int destw, int desth, ScaleType scaleType) {
        // Only CROP trims the source; FIT reads all of it. Example: a 400x200 source into 100x100
        // needs width 200 * 1.0 = 200, so the rectangle runs from left 100 to right 300 at full
        // height.
        if (scaleType == ScaleType.CROP) {
            float srcAR = (float) srcw / srch;
            float destAR = (float) destw / desth;
            if (srcAR > destAR) {// Scale by height
                int requiredWidth = (int) (srch * destAR);
                return new Rect((srcw - requiredWidth) / 2, 0, requiredWidth + (srcw - requiredWidth) / 2, srch);
            } else { // Scale by width
                int requiredHeight = (int) (srcw / destAR);
                return new Rect(0, (srch - requiredHeight) / 2, srcw, requiredHeight + (srch - requiredHeight) / 2);
            }
        }
        return new Rect(0, 0, srcw, srch);
    }

    /**
     * Returns a bitmap scaled according to the scalemode.
     * ScaleMode CROP: It crops the source as per destw and desth ratio
     * and then scales the cropped bitmap to destw and desth dimensions.
     * ScaleMode FIT: It scales the bitmap to fit into destw and desth rectangle
     * while maintaining the aspect ratio of the src.
     *
     * @param src source bitmap
     * @param destw destination width
     * @param desth destination height
     * @param scaleType scaling mode
     */
    public static Bitmap resizeBitmap(Bitmap src, int destw, int desth, ScaleType scaleType) {
        Rect srcRect = cropRect(src.getWidth(), src.getHeight(),
                destw, desth, scaleType);
        Rect destRect = fitRect(src.getWidth(), src.getHeight(),
                destw, desth, scaleType);
        // The output takes destRect's size, so in FIT mode it can be smaller than destw by desth
        // on one side.
        Bitmap bitmap =
                Bitmap.createBitmap(destRect.width(), destRect.height(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bitmap filtering smooths the resample when srcRect is stretched or shrunk into destRect.
        canvas.drawBitmap(src, srcRect, destRect, new Paint(
                Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }
}
