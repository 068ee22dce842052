/*
 * Keeps the crop window in image pixels and maps it to the screen only when drawing. onDraw fits
 * the bitmap, centred, into the view and stores that mapping in toView. onTouchEvent then uses
 * toView to turn finger movement back into image pixels. setImage must run first; until it does,
 * drawing and touches return early.
 */
package in.torvenor.sdk.kyc.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image with a crop window: the largest centred window of the aspect ratio when it is
 * fixed, else the whole image. Dragging moves the window; the area outside it is dimmed.
 */
public class CropImageView extends View {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final Paint dim = new Paint();
    private final Paint line = new Paint();
    /**
     * The image-to-view mapping, rebuilt on every draw. Before the first draw it is the identity,
     * so touches then use a scale of 1.
     */
    private final Matrix toView = new Matrix();
    private Bitmap bitmap;
    /**
     * Held in image pixel coordinates. Dragging only moves it; its size is fixed by setImage.
     */
    private final RectF window = new RectF();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean touching;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x99000000);
        line.setColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3);
    }

    public void setImage(Bitmap bitmap, float aspectX, float aspectY, boolean fixAspectRatio, Guidelines guidelines) {
        this.bitmap = bitmap;
        this.guidelines = guidelines;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (fixAspectRatio) {
            float ratio = aspectX / aspectY;
            // Example: a 4000x3000 image with a fixed 1:1 ratio gives ratio 1. Since 4000/3000 is
            // above 1, w becomes 3000 and the window is (500, 0, 3500, 3000).
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        window.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    /** The crop window in image pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        // round turns the float window into whole pixels, and intersect trims any edge that the
        // rounding pushed past the bitmap.
        window.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, toView, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(window);
        toView.mapRect(image);
        toView.mapRect(crop);
        // Four bands, above, below, left and right of the window, dim the image and leave the
        // window itself clear.
        canvas.drawRect(image.left, image.top, image.right, crop.top, dim);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dim);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dim);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dim);
        canvas.drawRect(crop, line);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                // For i = 1 and 2 the lines fall at one and two thirds of the window, giving a
                // three-by-three grid.
                float x = crop.left + crop.width() * i / 3;
                float y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, line);
                canvas.drawLine(crop.left, y, crop.right, y, line);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        // For this uniform scale, mapRadius of 1 gives view pixels per image pixel. A
        // 4000-pixel-wide image shown across 1080 pixels gives 0.27.
        float scale = toView.mapRadius(1f);
        if (event.getAction() == MotionEvent.ACTION_MOVE && scale > 0) {
            // The finger's movement is divided by scale to get image pixels, then clamped so the
            // window stays inside the bitmap. With window.left at 10, a leftward drag of 100 image
            // pixels moves the window only 10.
            float dx = Math.max(-window.left, Math.min((event.getX() - lastX) / scale, bitmap.getWidth() - window.right));
            float dy = Math.max(-window.top, Math.min((event.getY() - lastY) / scale, bitmap.getHeight() - window.bottom));
            window.offset(dx, dy);
        }
        // Any other action, such as up or cancel, clears touching, which hides ON_TOUCH guidelines
        // on the next redraw.
        touching = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }

    /** What the crop screen gives back: the cropped image or the error. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
