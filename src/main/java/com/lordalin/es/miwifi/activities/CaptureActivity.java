package com.lordalin.es.miwifi.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * QR scanner: shows the camera preview and returns RESULT_OK with the text of the first QR code
 * found in a frame, under PUBLIC_STATIC_STRING_IDENTIFIER. Without a camera it returns
 * RESULT_CANCELED. The caller has already been granted the CAMERA permission.
 */
public class CaptureActivity extends BaseActivity {

    public static final String PUBLIC_STATIC_STRING_IDENTIFIER = "SCANNED_QR_TEXT";

    /** Where the frames come from: the back camera, unless replaced (tests feed their own). */
    static FrameSource.Factory frameSources = CameraFrameSource::new;

    private final MultiFormatReader reader = new MultiFormatReader();
    private FrameSource frameSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextureView preview = new TextureView(this);
        setContentView(preview);
        reader.setHints(Map.of(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.QR_CODE)));
        frameSource = frameSources.create(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            frameSource.start(this::onFrame);
        } catch (RuntimeException e) {
            // No back camera, or another app holds it.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        frameSource.stop();
    }

    /** Decodes one greyscale frame; a frame without a readable QR code is skipped. */
    void onFrame(byte[] luminance, int width, int height) {
        if (isFinishing()) {
            return;
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
            setResult(RESULT_OK, new Intent().putExtra(PUBLIC_STATIC_STRING_IDENTIFIER, result.getText()));
            finish();
        } catch (NotFoundException e) {
            // Wait for the next frame.
        } finally {
            reader.reset();
        }
    }

    /** Delivers frames, one luminance byte per pixel row by row, until stopped. */
    public interface FrameSource {
        /** Throws a RuntimeException when it cannot deliver frames. */
        void start(Listener listener);

        void stop();

        interface Listener {
            void onFrame(byte[] luminance, int width, int height);
        }

        interface Factory {
            FrameSource create(TextureView preview);
        }
    }

    /**
     * Frames of the back camera, shown on the preview. A new frame is asked for once the listener
     * is done with the last one. NV21 preview data starts with the luminance plane, so it is passed
     * as it is.
     */
    static class CameraFrameSource implements FrameSource, TextureView.SurfaceTextureListener {
        private final TextureView preview;
        private Camera camera;
        private int cameraOrientation;
        private Listener listener;

        CameraFrameSource(TextureView preview) {
            this.preview = preview;
        }

        @Override
        public void start(Listener listener) {
            this.listener = listener;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(id);
                    cameraOrientation = info.orientation;
                }
            }
            if (camera == null) {
                throw new IllegalStateException("No back camera");
            }
            if (preview.isAvailable()) {
                startPreview(preview.getSurfaceTexture());
            } else {
                preview.setSurfaceTextureListener(this);
            }
        }

        private void startPreview(SurfaceTexture texture) {
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            int rotation = ((WindowManager) preview.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            camera.setDisplayOrientation((cameraOrientation - rotation * 90 + 360) % 360);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.startPreview();
            requestFrame();
        }

        private void requestFrame() {
            camera.setOneShotPreviewCallback((data, frameCamera) -> {
                Camera.Size size = frameCamera.getParameters().getPreviewSize();
                listener.onFrame(data, size.width, size.height);
                if (camera == frameCamera) {
                    requestFrame();
                }
            });
        }

        @Override
        public void stop() {
            if (camera != null) {
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            if (camera != null) {
                startPreview(texture);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            stop();
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
