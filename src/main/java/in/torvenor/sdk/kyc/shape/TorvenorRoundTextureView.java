/*
 * A TextureView that can clip itself to a centred circle and passes each finished tap to a
 * TextureListener together with its own width. updateShape installs the outline provider. The
 * provider reads the view's size each time getOutline is called, so the circle follows the current
 * dimensions.
 */
package in.torvenor.sdk.kyc.shape;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Camera preview surface clipped to a rounded shape; a tap asks its listener to focus there. */
public class TorvenorRoundTextureView extends TextureView {
    private TextureListener textureListener;

    public interface TextureListener {
        void onTouchFocus(MotionEvent motionEvent, int viewWidth);
    }

    public TorvenorRoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextureListener(TextureListener listener) {
        textureListener = listener;
    }

    /** Clips the preview to a circle whose diameter is the smaller side. */
    public void updateShape() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                // Example: a 1080x1440 view gives size 1080, top 180 and a corner radius of 540,
                // which makes a full circle.
                outline.setRoundRect(left, top, left + size, top + size, size / 2f);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is forwarded, so the tap reports the point where the finger lifted.
        if (event.getAction() == MotionEvent.ACTION_UP && textureListener != null) {
            textureListener.onTouchFocus(event, getWidth());
            performClick();
        }
        // Returning true for every action keeps the rest of the gesture, including its ACTION_UP,
        // coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
