/*
 * Runs a camera screen that captures a document's front side, optionally its back side, or a
 * selfie, inside a host AppCompatActivity. The arguments pick the mode. The preview view's first
 * layout sizes it, adds a mask overlay and opens a camera.CameraController, whose callbacks save
 * photos and reshape the preview. The crop button sends the saved photo to the CropImage activity.
 * onActivityResult then rotates the crop, stores it as front, back or selfie, and either rebuilds
 * the view for the back side or reports every URI through CaptureListener. The captured URIs and
 * the isBackSide and isCropping flags live on the instance, so they survive the detach/attach
 * rebuild and the trip to the crop screen.
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kyc.IdResources;
import kyc.LayoutResources;
import aadhaar.kyc.ThemeColors;
import aadhaar.kyc.UiUtils;

import in.torvenor.sdk.kyc.cropper.CropImage;
import in.torvenor.sdk.kyc.cropper.CropImageView;
import in.torvenor.sdk.kyc.shape.TorvenorRoundTextureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class KycCaptureFragment extends Fragment implements camera.CameraCallback,
        ViewTreeObserver.OnGlobalLayoutListener,
        TorvenorRoundTextureView.TextureListener {

    /**
     * Camera id passed to setCameraId: "1" for selfies and "0" for documents, set in bindViews
     * before startCamera runs. Because the field is static, every instance of this fragment shares
     * it.
     */
    private static String cameraFacing = "0";
    /**
     * Created in startCamera and set to null in onDestroyView, which is why every use checks for
     * null first.
     */
    private camera.CameraController cameraController;
    private TorvenorRoundTextureView cameraView;
    private overlay.MaskOverlayView maskOverlay;
    private Button captureButton;
    private Button cropButton;
    private TextView descriptionView;
    private LinearLayout controlsLayout;
    private FloatingActionButton captureFab;
    private TextView titleView;
    private TextView sideLabel;

    private Uri frontUri;
    private Uri backUri;
    private Uri selfieUri;
    /**
     * Holds the last photo saved by the controller, which is what the crop button crops.
     */
    private Uri capturedUri;
    private AppCompatActivity hostActivity;
    private ImageView backButton;
    private CaptureListener listener;
    /**
     * Set when the crop activity is launched, then read and cleared once by onResume.
     */
    private boolean isCropping;
    private boolean isSelfie;
    /**
     * Starts false and becomes true only after the front crop when a back side is required. It
     * survives refreshFragment, so the rebuilt view labels and stores the back side.
     */
    private boolean isBackSide;
    private boolean isRetake;
    private boolean isBackRequired;
    private String title = null;
    private String description = null;
    private ArrayList<String> subActionDescriptions = null;
    /**
     * With these defaults a selfie gets a free 1:1 crop. startCrop overwrites them for documents.
     */
    private float cropAspectX = 1;
    private float cropAspectY = 1;
    private boolean cropFixedAspect;

    /** Parses key arguments passed to decide capture mode (selfie/back/front). */
    private void readArguments() {
        // The fragment must be created with an arguments Bundle. A missing boolean key reads as
        // false.
        isSelfie = getArguments().getBoolean("isSelfie");
        isBackRequired = getArguments().getBoolean("isbackRequired");
        isRetake = getArguments().getBoolean("isRetake");
        // The containsKey guards leave the fields null, so updateLabels can fall back to its
        // default text.
        if (getArguments().containsKey("title")) {
            title = getArguments().getString("title");
        }
        if (getArguments().containsKey("description")) {
            description = getArguments().getString("description");
        }
        if (getArguments().containsKey("subActionDescriptionList")) {
            subActionDescriptions = getArguments().getStringArrayList("subActionDescriptionList");
        }
    }

    /** Launches the crop UI for the captured image. */
    private void startCrop(Uri sourceUri) {
        // Documents are locked to 4:2.5, so a 1000-pixel-wide crop is 625 pixels high. These
        // values then stay in the fields.
        if (!isSelfie) {
            cropAspectX = 4;
            cropAspectY = 2.5f;
            cropFixedAspect = true;
        }
        isCropping = true;
        // Started with this fragment as the target, so the result comes back to onActivityResult
        // with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.builder(sourceUri)
                .setAspectRatio(cropAspectX, cropAspectY)
                .setFixAspectRatio(cropFixedAspect)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(hostActivity, this);
    }

    /** Hides the bottom capture controls. */
    private void hideBottomBar() {
        // Returns the screen to capture mode: the FAB is shown and the row with the capture and
        // crop buttons is removed.
        captureFab.show();
        controlsLayout.setVisibility(View.GONE);
    }

    /** Shows the bottom capture controls. */
    private void showBottomBar() {
        // The reverse of hideBottomBar. onPreviewStarted calls it when the controller reports that
        // the preview is running.
        captureFab.hide();
        controlsLayout.setVisibility(View.VISIBLE);
    }

    /** Starts the camera with required configuration and preview surface. */
    private void startCamera() {
        // Uses Activity.getDisplay on API 30 and above and the window manager's default display
        // below that. The rotation goes to the controller and comes back in onCameraConfigured.
        int rotation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                hostActivity.getDisplay().getRotation() :
                hostActivity.getWindowManager().getDefaultDisplay().getRotation();
        cameraController = new camera.CameraController.Builder()
                .setCallback(this)
                .setCameraId(cameraFacing)
                .setActivity(hostActivity)
                .setSaveToFile(true)
                .setPreviewView(cameraView)
                .setPreviewSize(new Point(cameraView.getLayoutParams().width, cameraView.getLayoutParams().height))
                .setRotation(rotation)
                .build();
        cameraController.open();
    }

    /** Binds views and sets up listeners. */
    private void bindViews(View layoutView) {
        captureButton = layoutView.findViewById(IdResources.captureButton);
        cropButton = layoutView.findViewById(IdResources.cropButton);
        controlsLayout = layoutView.findViewById(IdResources.controlsLayout);
        captureFab = layoutView.findViewById(IdResources.captureFab);
        titleView = layoutView.findViewById(IdResources.titleText);
        descriptionView = layoutView.findViewById(IdResources.descriptionText);
        sideLabel = layoutView.findViewById(IdResources.sideLabel);
        backButton = layoutView.findViewById(IdResources.backButton);

        // The layout holds both preview views. Only the one for the current mode is made visible
        // and wired up.
        cameraView = isSelfie ? layoutView.findViewById(IdResources.selfieCameraView) :
                layoutView.findViewById(IdResources.documentCameraView);
        cameraView.setVisibility(View.VISIBLE);
        // The camera is not opened here. It waits for this first layout pass, because the view has
        // no size until it is measured.
        cameraView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // This must happen before startCamera, which reads the id.
        cameraFacing = isSelfie ? "1" : "0";
        cameraView.setTextureListener(this);
        updateLabels();
        setClickListeners();
        applyTheme();
    }

    /** Wires click handlers for capture, crop and back actions. */
    private void setClickListeners() {
        captureFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the controller exists is ignored. The saved photo arrives later
                // through onPhotoSaved.
                if (cameraController != null) {
                    cameraController.capture();
                }
            }
        });

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the shown frame: the preview resumes and the screen returns to FAB-only
                // capture mode.
                hideBottomBar();
                resumePreview();
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCrop(capturedUri);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.onBackPressed();
            }
        });
    }

    /** Refreshes this fragment so the back side can be captured. */
    private void refreshFragment() {
        // Detaching destroys the view, and onDestroyView releases the controller. Attaching runs
        // onCreateView again with isBackSide now true, and the new view's first layout opens a
        // fresh camera.
        FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transaction.setReorderingAllowed(false);
        }

        // Since fragment 1.3 a detach and an attach in one transaction keep the view, so they are
        // committed one after the other.
        transaction
                .detach(this)
                .commitNow();
        // commitNow is synchronous, so by the time the caller's hideBottomBar runs it acts on the
        // views bound for the new layout.
        hostActivity.getSupportFragmentManager().beginTransaction().attach(this).commitNow();
    }

    /** Resumes the camera preview. */
    private void resumePreview() {
        if (cameraController != null) {
            cameraController.resumePreview();
        }
    }

    /** Updates UI labels for current side/selfie state. */
    @SuppressLint("SetTextI18n")
    private void updateLabels() {
        // A null or empty description both fall back to the default text.
        String finalDescription = description != null && !description.isEmpty() ?
                description : "Please ensure that the document is fully captured and is without glare";
        descriptionView.setText(finalDescription);
        if (isSelfie) {
            sideLabel.setText("Selfie");
        } else {
            // A retake is always labelled as the back side, which matches onActivityResult storing
            // retakes in backUri.
            if(isRetake){
                sideLabel.setText("Back Side");
            } else {
                sideLabel.setText(isBackSide ? "Back Side" : "Front Side");
            }
        }
    }

    /** Restarts camera preview and hides bottom controls. */
    private void restartPreview() {
        if (cameraController != null) {
            // Reopens the camera that onPause closed. Before the first layout the controller is
            // null, so nothing happens.
            cameraController.open();
            hideBottomBar();
        }
    }

    /** Stops the camera. */
    private void stopCamera() {
        if (cameraController != null) {
            cameraController.close();
        }
    }

    /** Applies the theme color to the buttons and the FAB. */
    private void applyTheme() {
        cropButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(hostActivity));
        captureButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(hostActivity));
        captureFab.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.getInstance().getPrimaryColor(hostActivity)));
    }

    @Override
    public void onPhotoSaved(byte[] jpegData, File photoFile) {
        // Overwritten on every capture, so the crop button always uses the newest photo.
        capturedUri = Uri.fromFile(photoFile);
    }

    @Override
    public void onTouchFocus(MotionEvent motionEvent, int viewWidth) {
        if (cameraController != null) {
            try {
                // Touch coordinates are cut to whole pixels and passed on with the view width. A
                // focus failure is only logged.
                int xCoordinate = (int) motionEvent.getX();
                int yCoordinate = (int) motionEvent.getY();
                cameraController.focusAt(xCoordinate, yCoordinate, viewWidth);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Uri rotatedImageUri = resultUri;
                // The crop output's file goes to ImageRotator. If that throws IOException,
                // rotatedImageUri keeps the unrotated crop URI.
                File file = new File(resultUri.getPath());

                try {
                    rotatedImageUri = Uri.fromFile(new image.ImageRotator(hostActivity).rotate(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The checks run in order: selfie first, then back side (the back pass or a
                // retake), otherwise front.
                if (isSelfie) {
                    selfieUri = rotatedImageUri;
                    UiUtils.logEvent(hostActivity, "SELFIE_CAPTURED");
                } else if (isBackSide || isRetake) {
                    backUri = rotatedImageUri;
                    UiUtils.logEvent(hostActivity, "BACK_SIDE_ID_CAPTURED");
                } else {
                    frontUri = rotatedImageUri;
                    UiUtils.logEvent(hostActivity, "FRONT_SIDE_ID_CAPTURED");
                }
                // Only the front pass of a document that needs a back side takes this branch. It
                // returns before the listener, so frontUri is held until the back side has been
                // cropped.
                if (isBackRequired && !isBackSide && !isSelfie) {
                    isBackSide = true;
                    isCropping = false;
                    refreshFragment();
                    hideBottomBar();
                    return;
                }
                // Reports all three URIs, and any side not captured in this flow stays null. For
                // example, a selfie flow gives a null front and back.
                if (listener != null) {
                    stopCamera();
                    listener.onCaptureComplete(frontUri, backUri, selfieUri);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error and result code 205 both report error code 10010.
                Exception error = result.getError();
                stopCamera();
                listener.onCaptureError(10010, error.getMessage());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                UiUtils.logEvent(hostActivity, "CANCELLED_BY_USER_IMAGE_CROP_SCREEN");
                // Cancelling the crop goes back to the live camera instead of ending the flow.
                restartPreview();
            } else if (resultCode == 205) {
                listener.onCaptureError(10010, "User cancelled before completion.");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // The host must be an AppCompatActivity, because refreshFragment uses its support fragment
        // manager.
        hostActivity = (AppCompatActivity) getActivity();
        View rootView = layoutInflater.inflate(LayoutResources.captureFragment, parent, false);
        // Must run before bindViews, because isSelfie chooses the preview view and the camera id.
        readArguments();
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The controller draws on this view; the next view's first layout starts a new one.
        if (cameraController != null) {
            cameraController.release();
            cameraController = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onPause only closes the camera. Full release happens with the view, or here.
        if (cameraController != null) {
            cameraController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        // Removed straight away so this runs once per view. Each rebuilt view registers again in
        // bindViews.
        cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = cameraView.getLayoutParams();
        // Replaces the declared layout params with the measured pixel size, which is what
        // startCamera passes as the preview size.
        layoutParams.width = cameraView.getWidth();
        layoutParams.height = cameraView.getHeight();
        cameraView.setLayoutParams(layoutParams);
        cameraView.updateShape();

        // The mask is added to the preview's parent with the same layout params, so it covers
        // exactly the preview.
        maskOverlay = new overlay.MaskOverlayView(hostActivity);
        ((RelativeLayout) cameraView.getParent()).addView(maskOverlay, cameraView.getLayoutParams());

        // mask radius is half of the preview's smaller side
        float scaleValue = (Math.min(cameraView.getWidth(), cameraView.getHeight()) * 100 / 2);
        // Integer steps for a 1080 by 1440 preview: min 1080, times 100 gives 108000, halved gives
        // 54000, then divided by 100 gives a radius of 540.
        int scaleSize = (int) (scaleValue / 100);
        maskOverlay.setRadius(scaleSize);
        // An ARGB value with 0x77 alpha over black, so the area outside the frame is dimmed but
        // stays visible.
        maskOverlay.setMaskColor(0x77000000);
        maskOverlay.setDrawRectangle(isSelfie);
        maskOverlay.setFrameColor(Color.WHITE);
        maskOverlay.redraw();

        titleView.setTextColor(Color.WHITE);
        sideLabel.setTextColor(Color.WHITE);

        // The camera opens only after the view and mask have been sized.
        startCamera();
    }

    @Override
    public void onPause() {
        // Closes the camera but keeps the controller, so restartPreview in onResume can reopen it.
        stopCamera();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped once after returning from the crop screen. A cancelled crop reopens the camera
        // through onActivityResult instead.
        if (!isCropping) {
            restartPreview();
        }
        // Only the resume on return from the crop screen is skipped.
        isCropping = false;
    }

    @Override
    public void onPreviewStarted() {
        // Posted to the UI thread because it changes view visibility.
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showBottomBar();
            }
        });
    }

    @Override
    public void onPreviewStopped() {

    }

    @Override
    public void onCameraConfigured(CameraDevice camera, String id, Size configuredSize, int rotation, boolean isFront) {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = cameraView.getLayoutParams();
                // Multiplication comes before integer division. For a 1080-pixel width and a
                // 1920x1080 size, rotation 0 gives a height of 1080*1080/1920 = 607, and rotation
                // 90 gives 1080*1920/1080 = 1920.
                if (rotation % 180 == 0) {
                    layoutParams.height = layoutParams.width * configuredSize.getHeight() / configuredSize.getWidth();
                } else {
                    layoutParams.height = layoutParams.width * configuredSize.getWidth() / configuredSize.getHeight();
                }
                cameraView.setLayoutParams(layoutParams);
                cameraView.updateShape();
            }
        });
    }

    @Override
    public void onCameraError(Exception error) {
        // Camera errors are only logged. The listener is not told and the screen stays as it is.
        Log.e("Torvenor", "onCameraError: " + error.getMessage());
    }

    /**
     * Supplies the receiver that onActivityResult notifies of results and errors.
     */
    public void setCaptureListener(CaptureListener listener) {
        this.listener = listener;
    }

    /** Callback for capture completion/errors. */
    public interface CaptureListener {
        /** Called when both sides (or selfie) have been captured and cropped. */
        void onCaptureComplete(Uri frontUri, Uri backUri, Uri selfieUri);

        /** Called when capture or cropping fails, or the user cancels. */
        void onCaptureError(int errorCode, String message);
    }
}
