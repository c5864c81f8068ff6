/*
 * Imitates a CameraX camera with no device behind it: opening, closing and releasing do nothing,
 * the state is always open, and a still capture writes a plain grey JPEG of the reader's size into
 * the capture's image reader before its future completes, where a real camera fills the reader
 * later from the sensor.
 */
package stubs;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;

/**
 * Stand-in for the camera device (not the real thing): CameraX's camera implementation for one
 * back camera, as camera-camera2 would give on a phone (androidx.camera:camera-testing's fake
 * camera is not served). CameraX itself (ProcessCameraProvider, Preview, ImageCapture and its
 * image pipeline) is the real library: when ImageCapture asks for a still capture, this camera
 * hands the capture's image reader a JPEG of the sensor size, as a camera would, and CameraX
 * saves it. Install with {@code ProcessCameraProvider.configureInstance(StandInCamera.config())}.
 */
public final class StandInCamera {
  static final Size SENSOR = new Size(640, 480);
  /** The image readers CameraX made for still captures, newest last. */
  static final List<Reader> readers = Collections.synchronizedList(new ArrayList<>());
  /** Still captures asked for so far. */
  public static int captures;

  private StandInCamera() {}

  public static CameraXConfig config() {
    readers.clear();
    captures = 0;
    Camera camera = new Camera();
    return new CameraXConfig.Builder()
        .setCameraFactoryProvider((context, threadConfig, limiter, timeout, cameraXConfig, calculator) -> new Factory(camera))
        .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
        .setUseCaseConfigFactoryProvider(context -> new ConfigFactory())
        .build();
  }

  /** A JPEG photo of [size]: a plain grey frame, what the lens sees here. */
  static byte[] photo(Size size) {
    BufferedImage image = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics graphics = image.getGraphics();
    graphics.setColor(new Color(0x80, 0x88, 0x90));
    graphics.fillRect(0, 0, size.getWidth(), size.getHeight());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "jpeg", out);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  static final class Factory implements CameraFactory {
    final Camera camera;

    Factory(Camera camera) { this.camera = camera; }

    @Override public @NonNull CameraInternal getCamera(@NonNull String cameraId) { return camera; }
    @Override public @NonNull Set<String> getAvailableCameraIds() { return Collections.singleton("0"); }
    /**
     * A new coordinator comes back on each call, so an operating mode set on one is lost by the
     * next call; the camera2 factory keeps a single coordinator.
     */
    @Override public @NonNull CameraCoordinator getCameraCoordinator() { return new Coordinator(); }
    /**
     * Gives null where the camera2 factory returns its camera manager.
     */
    @Override public Object getCameraManager() { return null; }
    @Override public @NonNull Observable<List<CameraIdentifier>> getCameraPresenceSource() {
      return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create("0")));
    }
    @Override public void onCameraIdsUpdated(@NonNull List<String> ids) {}
  }

  static final class Coordinator implements CameraCoordinator {
    private int mode = CAMERA_OPERATING_MODE_SINGLE;
    @Override public @NonNull List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
    @Override public @NonNull List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
    @Override public void setActiveConcurrentCameraInfos(@NonNull List<CameraInfo> infos) {}
    @Override public String getPairedConcurrentCameraId(@NonNull String cameraId) { return null; }
    @Override public int getCameraOperatingMode() { return mode; }
    @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
    @Override public void addListener(@NonNull ConcurrentCameraModeListener listener) {}
    @Override public void removeListener(@NonNull ConcurrentCameraModeListener listener) {}
    @Override public void shutdown() {}
    @Override public void onCamerasUpdated(@NonNull List<String> ids) {}
  }

  /** Streams get the sensor size, or the largest size the use case takes. */
  static final class SurfaceManager implements CameraDeviceSurfaceManager {
    @Override public @NonNull SurfaceConfig transformSurfaceConfig(int mode, @NonNull String cameraId, int format,
        @NonNull Size size, @NonNull androidx.camera.core.impl.StreamUseCase useCase) {
      // Every surface gets the preview size class whatever size is asked for, where camera2
      // derives the class from the given size.
      return SurfaceConfig.create(SurfaceConfig.getConfigType(format), SurfaceConfig.ConfigSize.PREVIEW);
    }

    @Override public @NonNull SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, @NonNull String cameraId,
        @NonNull List<androidx.camera.core.impl.AttachedSurfaceInfo> existing,
        @NonNull Map<UseCaseConfig<?>, List<Size>> sizes, boolean a, boolean b, boolean c, boolean d) {
      Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
      for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : sizes.entrySet())
        specs.put(entry.getKey(), StreamSpec.builder(entry.getValue().isEmpty() ? SENSOR : entry.getValue().get(0)).build());
      return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
    }

    @Override public void onCamerasUpdated(@NonNull List<String> ids) {}
  }

  /** Each use case's defaults; a still capture's images come through a {@link Reader}. */
  static final class ConfigFactory implements UseCaseConfigFactory {
    @Override public Config getConfig(@NonNull CaptureType type, int captureMode) {
      MutableOptionsBundle options = MutableOptionsBundle.create();
      options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> {});
      options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> {});
      options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
      options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
      if (type == CaptureType.IMAGE_CAPTURE)
        options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
            (width, height, format, maxImages, usage) -> new Reader(width, height, format, maxImages));
      return OptionsBundle.from(options);
    }
  }

  static final class Camera implements CameraInternal {
    final Control control = new Control();
    final Info info = new Info(control);

    @Override public void open() {}
    @Override public void close() {}
    @Override public @NonNull ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
    @Override public @NonNull Observable<State> getCameraState() { return ConstantObservable.withValue(State.OPEN); }
    /** The use cases' session starts at once: their streams are the camera's. */
    @Override public void attachUseCases(@NonNull Collection<UseCase> useCases) {
      for (UseCase useCase : useCases) {
        useCase.onCameraControlReady();
        useCase.onSessionStart();
      }
    }
    @Override public void detachUseCases(@NonNull Collection<UseCase> useCases) {
      for (UseCase useCase : useCases) useCase.onSessionStop();
    }
    @Override public @NonNull CameraControlInternal getCameraControlInternal() { return control; }
    @Override public @NonNull CameraInfoInternal getCameraInfoInternal() { return info; }
    @Override public void onUseCaseActive(@NonNull UseCase useCase) {}
    @Override public void onUseCaseInactive(@NonNull UseCase useCase) {}
    @Override public void onUseCaseUpdated(@NonNull UseCase useCase) {}
    @Override public void onUseCaseReset(@NonNull UseCase useCase) {}
  }

  /** Zoom from 1x to 8x; a still capture is taken at once into the capture's image reader. */
  static final class Control implements CameraControlInternal {
    static final float MIN_ZOOM = 1f, MAX_ZOOM = 8f;
    final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ImmutableZoomState.create(1f, MAX_ZOOM, MIN_ZOOM, 0f));
    private int flashMode;
    private boolean zslDisabled;
    private Config interop = OptionsBundle.emptyBundle();

    @Override public @NonNull ListenableFuture<Void> setZoomRatio(float ratio) {
      // Out-of-range ratios are clamped, so 12 becomes 8 and 0.5 becomes 1, where CameraX fails
      // the returned future with an IllegalArgumentException.
      float clamped = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio));
      ZoomState state = ImmutableZoomState.create(clamped, MAX_ZOOM, MIN_ZOOM, (clamped - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM));
      if (Looper.myLooper() == Looper.getMainLooper()) zoom.setValue(state); else zoom.postValue(state);
      return Futures.immediateFuture(null);
    }

    @Override public @NonNull ListenableFuture<Void> setLinearZoom(float linear) {
      // Linear zoom maps straight onto the ratio range, so 0.5 gives 1 + 0.5 × 7 = 4.5, and values
      // outside 0 to 1 are clamped by setZoomRatio instead of failing.
      return setZoomRatio(MIN_ZOOM + linear * (MAX_ZOOM - MIN_ZOOM));
    }

    @Override public @NonNull ListenableFuture<List<Void>> submitStillCaptureRequests(
        @NonNull List<CaptureConfig> configs, int captureMode, int flashType) {
      List<Void> done = new ArrayList<>();
      for (CaptureConfig config : configs) {
        captures++;
        Reader reader = readerOf(config);
        reader.deliver(photo(new Size(reader.getWidth(), reader.getHeight())));
        done.add(null);
      }
      return Futures.immediateFuture(done);
    }

    /** The still-capture reader whose surface the capture targets (the newest one otherwise). */
    private static Reader readerOf(CaptureConfig config) {
      synchronized (readers) {
        for (DeferrableSurface surface : config.getSurfaces())
          for (Reader reader : readers)
            if (surfaceOf(surface) == reader.surface) return reader;
        return readers.get(readers.size() - 1);
      }
    }

    private static Surface surfaceOf(DeferrableSurface surface) {
      try {
        return surface.getSurface().isDone() ? surface.getSurface().get() : null;
      } catch (Exception e) {
        return null;
      }
    }

    /**
     * Torch, focus and exposure requests are accepted and ignored: the focus result is the empty
     * one, and the exposure index returned is always 0.
     */
    @Override public @NonNull ListenableFuture<Void> enableTorch(boolean torch) { return Futures.immediateFuture(null); }
    @Override public @NonNull ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action) {
      return Futures.immediateFuture(FocusMeteringResult.emptyInstance());
    }
    @Override public @NonNull ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
    @Override public @NonNull ListenableFuture<Integer> setExposureCompensationIndex(int index) { return Futures.immediateFuture(0); }
    @Override public int getFlashMode() { return flashMode; }
    @Override public void setFlashMode(int flashMode) { this.flashMode = flashMode; }
    @Override public void addZslConfig(@NonNull SessionConfig.Builder builder) {}
    @Override public void clearZslConfig() {}
    @Override public void setZslDisabledByUserCaseConfig(boolean disabled) { zslDisabled = disabled; }
    @Override public boolean isZslDisabledByByUserCaseConfig() { return zslDisabled; }
    @Override public @NonNull SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }
    @Override public void addInteropConfig(@NonNull Config config) { interop = config; }
    @Override public void clearInteropConfig() { interop = OptionsBundle.emptyBundle(); }
    @Override public @NonNull Config getInteropConfig() { return interop; }
  }

  static final class Info implements CameraInfoInternal {
    final Control control;

    Info(Control control) { this.control = control; }

    @Override public @NonNull String getCameraId() { return "0"; }
    @Override public Object getCameraCharacteristics() { return null; }
    @Override public Object getPhysicalCameraCharacteristics(@NonNull String id) { return null; }
    @Override public void addSessionCaptureCallback(@NonNull Executor executor, @NonNull CameraCaptureCallback callback) {}
    @Override public void removeSessionCaptureCallback(@NonNull CameraCaptureCallback callback) {}
    @Override public @NonNull Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
    @Override public @NonNull EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
    @Override public @NonNull Timebase getTimebase() { return Timebase.UPTIME; }
    @Override public @NonNull Set<Integer> getSupportedOutputFormats() {
      return new HashSet<>(java.util.Arrays.asList(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888));
    }
    @Override public @NonNull List<Size> getSupportedResolutions(int format) { return Collections.singletonList(SENSOR); }
    @Override public @NonNull List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
    @Override public @NonNull Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
    @Override public boolean isHighSpeedSupported() { return false; }
    @Override public @NonNull Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
    @Override public @NonNull Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(@NonNull Size size) { return Collections.emptySet(); }
    @Override public @NonNull List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
    @Override public @NonNull List<Size> getSupportedHighSpeedResolutionsFor(@NonNull Range<Integer> range) { return Collections.emptyList(); }
    @Override public @NonNull Rect getSensorRect() { return new Rect(0, 0, SENSOR.getWidth(), SENSOR.getHeight()); }
    @Override public boolean isPreviewStabilizationSupported() { return false; }
    @Override public boolean isVideoStabilizationSupported() { return false; }
    /**
     * Always 0 whatever the rotation, where camera2 combines the sensor orientation with the
     * rotation.
     */
    @Override public int getSensorRotationDegrees() { return 0; }
    @Override public int getSensorRotationDegrees(int rotation) { return 0; }
    @Override public boolean hasFlashUnit() { return true; }
    /**
     * Each call returns a fresh LiveData holding 0, so it never reflects enableTorch.
     */
    @Override public @NonNull androidx.lifecycle.LiveData<Integer> getTorchState() { return new MutableLiveData<>(0); }
    @Override public @NonNull androidx.lifecycle.LiveData<ZoomState> getZoomState() { return control.zoom; }
    @Override public @NonNull ExposureState getExposureState() { return EXPOSURE; }
    @Override public @NonNull androidx.lifecycle.LiveData<CameraState> getCameraState() {
      return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
    }
    /**
     * Reports the fake implementation type, not camera2's.
     */
    @Override public @NonNull String getImplementationType() { return IMPLEMENTATION_TYPE_FAKE; }
    @Override public @NonNull CameraSelector getCameraSelector() { return CameraSelector.DEFAULT_BACK_CAMERA; }
    @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
  }

  static final ExposureState EXPOSURE = new ExposureState() {
    @Override public int getExposureCompensationIndex() { return 0; }
    @Override public @NonNull Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
    @Override public @NonNull Rational getExposureCompensationStep() { return Rational.ZERO; }
    @Override public boolean isExposureCompensationSupported() { return false; }
  };

  /** The image reader of a still capture: the camera puts each photo's JPEG into it. */
  static final class Reader implements ImageReaderProxy {
    final int width, height, format, maxImages;
    final Surface surface = new Surface(new SurfaceTexture(0));
    final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    private OnImageAvailableListener listener;
    private Executor executor;

    Reader(int width, int height, int format, int maxImages) {
      this.width = width;
      this.height = height;
      this.format = format;
      this.maxImages = maxImages;
      readers.add(this);
    }

    void deliver(byte[] jpeg) {
      OnImageAvailableListener listener;
      Executor executor;
      synchronized (this) {
        images.add(new Photo(jpeg, width, height));
        listener = this.listener;
        executor = this.executor;
      }
      if (listener != null) executor.execute(() -> listener.onImageAvailable(this));
    }

    /**
     * The queue has no bound, so maxImages is never enforced, unlike Android's ImageReader, which
     * throws once maxImages images are held.
     */
    @Override public synchronized ImageProxy acquireLatestImage() {
      ImageProxy last = null;
      while (!images.isEmpty()) {
        if (last != null) last.close();
        last = images.poll();
      }
      return last;
    }
    @Override public synchronized ImageProxy acquireNextImage() { return images.poll(); }
    /**
     * Only drops the reader from the list; its surface and queued images are not released.
     */
    @Override public void close() { readers.remove(this); }
    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public int getImageFormat() { return format; }
    @Override public int getMaxImages() { return maxImages; }
    @Override public Surface getSurface() { return surface; }
    @Override public synchronized void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener, @NonNull Executor executor) {
      this.listener = listener;
      this.executor = executor;
    }
    @Override public synchronized void clearOnImageAvailableListener() { listener = null; }
  }

  /** One JPEG photo as CameraX reads it from an image reader. */
  static final class Photo implements ImageProxy {
    final ByteBuffer jpeg;
    final int width, height;
    private Rect crop;
    final long timestamp = System.nanoTime();

    Photo(byte[] jpeg, int width, int height) {
      this.jpeg = ByteBuffer.wrap(jpeg);
      this.width = width;
      this.height = height;
      this.crop = new Rect(0, 0, width, height);
    }

    /**
     * Closing does nothing, so the image is never handed back to its reader as a real ImageProxy's
     * would be.
     */
    @Override public void close() {}
    @Override public @NonNull Rect getCropRect() { return crop; }
    @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, width, height) : rect; }
    @Override public int getFormat() { return ImageFormat.JPEG; }
    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public ImageProxy.PlaneProxy[] getPlanes() {
      return new ImageProxy.PlaneProxy[] {new ImageProxy.PlaneProxy() {
        @Override public int getRowStride() { return 0; }
        @Override public int getPixelStride() { return 0; }
        @Override public @NonNull ByteBuffer getBuffer() { return jpeg; }
      }};
    }
    @Override public @NonNull ImageInfo getImageInfo() {
      return new ImageInfo() {
        @Override public @NonNull TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(@NonNull ExifData.Builder builder) {}
      };
    }
    @Override public Image getImage() { return null; }
  }
}
