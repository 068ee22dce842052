/*
 * The setters store settings, and redraw applies them. redraw recomputes a square frame of side
 * twice the radius, centred in the view, tells the listener if the frame moved, and invalidates.
 * onSizeChanged calls redraw, so the frame follows layout changes. onDraw then cuts the shape out
 * of a full-view rectangle and strokes its outline.
 */
package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Dims the camera preview with the mask colour except for a centred frame of the given radius: a
 * square when drawRectangle is set, else a circle, outlined in the frame colour. The frame's
 * bounds go to the listener whenever they change.
 */
public class MaskOverlayView extends View {
    /**
     * May be null; the one-argument constructor passes null, and redraw then skips the callback.
     */
    private final Listener listener;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private int radius;
    private boolean drawRectangle;

    public MaskOverlayView(Context context) {
        this(context, null);
    }

    public MaskOverlayView(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(6);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * setRadius, setMaskColor and setDrawRectangle only store their value; nothing changes on
     * screen until redraw or another invalidate.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setMaskColor(int color) {
        maskPaint.setColor(color);
    }

    public void setDrawRectangle(boolean drawRectangle) {
        this.drawRectangle = drawRectangle;
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    /** Applies the settings: the frame is measured again and the view redrawn. */
    public void redraw() {
        // Before layout the view's size is 0, so the layout params' width and height are used in
        // its place.
        int width = getWidth() > 0 ? getWidth() : getLayoutParams() != null ? getLayoutParams().width : 0;
        int height = getHeight() > 0 ? getHeight() : getLayoutParams() != null ? getLayoutParams().height : 0;
        // Example: a 1080x1920 view with radius 400 gives the frame (140, 560, 940, 1360).
        RectF bounds = new RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        if (!bounds.equals(frame)) {
            frame.set(bounds);
            // The listener gets a copy, so it cannot change the stored frame. An unchanged frame
            // sends nothing.
            if (listener != null) listener.onShapeBoundingBoxChanged(new RectF(frame));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = new Path();
        // With EVEN_ODD, the area inside both the full rectangle and the shape is counted twice
        // and left unpainted, so the preview shows through it.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path shape = new Path();
        if (drawRectangle) {
            shape.addRect(frame, Path.Direction.CW);
        } else {
            shape.addCircle(frame.centerX(), frame.centerY(), radius, Path.Direction.CW);
        }
        mask.addPath(shape);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(shape, framePaint);
    }

    public interface Listener {
        void onShapeBoundingBoxChanged(RectF shapeRect);
    }
}
