package androidx.camera.view;

import android.graphics.SurfaceTexture;
import android.view.SurfaceView;

import androidx.camera.core.SurfaceRequest;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

/** Hands the project's camera code the package-private members of CameraX's view package. */
public final class ViewBridge {
    private ViewBridge() {
    }

    public static SurfaceRequest surfaceRequest(Object textureViewImplementation) {
        return ((TextureViewImplementation) textureViewImplementation).mSurfaceRequest;
    }

    public static void setSurfaceRequest(Object textureViewImplementation, SurfaceRequest surfaceRequest) {
        ((TextureViewImplementation) textureViewImplementation).mSurfaceRequest = surfaceRequest;
    }

    public static ListenableFuture<SurfaceRequest.Result> surfaceReleaseFuture(Object textureViewImplementation) {
        return ((TextureViewImplementation) textureViewImplementation).mSurfaceReleaseFuture;
    }

    public static void setSurfaceReleaseFuture(Object textureViewImplementation, ListenableFuture<SurfaceRequest.Result> future) {
        ((TextureViewImplementation) textureViewImplementation).mSurfaceReleaseFuture = future;
    }

    public static Object notInUseListener(Object textureViewImplementation) {
        return ((TextureViewImplementation) textureViewImplementation).mOnSurfaceNotInUseListener;
    }

    public static void setNotInUseListener(Object textureViewImplementation, Object listener) {
        ((TextureViewImplementation) textureViewImplementation).mOnSurfaceNotInUseListener = (PreviewViewImplementation.OnSurfaceNotInUseListener) listener;
    }

    public static void surfaceNotInUse(Object listener) {
        ((PreviewViewImplementation.OnSurfaceNotInUseListener) listener).onSurfaceNotInUse();
    }

    public static AtomicReference<CallbackToFutureAdapter.Completer<Void>> nextFrameCompleter(Object textureViewImplementation) {
        return ((TextureViewImplementation) textureViewImplementation).mNextFrameCompleter;
    }

    public static Object surfaceRequestCallback(Object surfaceViewImplementation) {
        return ((SurfaceViewImplementation) surfaceViewImplementation).mSurfaceRequestCallback;
    }

    public static SurfaceView surfaceView(Object surfaceViewImplementation) {
        return ((SurfaceViewImplementation) surfaceViewImplementation).mSurfaceView;
    }

    public static SurfaceTexture detachedSurfaceTexture(Object textureViewImplementation) {
        return ((TextureViewImplementation) textureViewImplementation).mDetachedSurfaceTexture;
    }

    public static void setDetachedSurfaceTexture(Object textureViewImplementation, SurfaceTexture surfaceTexture) {
        ((TextureViewImplementation) textureViewImplementation).mDetachedSurfaceTexture = surfaceTexture;
    }

    public static AtomicReference activeStreamStateObserver(PreviewView previewView) {
        return previewView.mActiveStreamStateObserver;
    }
}
