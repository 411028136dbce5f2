/*
 * Exposes MeasurementApi operations as ListenableFutures. Each implemented call null-checks its
 * argument, launches a coroutine on the Default dispatcher carrying this manager and the
 * arguments, and converts the resulting job into a future. The remaining methods only check their
 * argument for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementManagerImpl {
   public final MeasurementApi measurementService;

   public MeasurementManagerImpl(MeasurementApi measurementService) {
      this.measurementService = measurementService;
   }

   public ListenableFuture getMeasurementApiStatus() {
      return HandlerUtils.toListenableFuture(CoroutineLauncher.launchCoroutine(CoroutineScopeFactory.create(Dispatchers.Default), null, new StatusSuspendLambda(this, null), 3));
   }

   public ListenableFuture registerSource(Uri attributionSource, InputEvent event) {
      Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
      // Only attributionSource is checked; event may be null and is passed along as given.
      return HandlerUtils.toListenableFuture(CoroutineLauncher.launchCoroutine(CoroutineScopeFactory.create(Dispatchers.Default), null, new TriggerEventCoroutine(this, attributionSource, event, null), 3));
   }

   public ListenableFuture registerTrigger(Uri trigger) {
      Intrinsics.checkNotNullParameter(trigger, "trigger");
      // The trigger goes to UriRemoveCoroutine together with this manager. The returned future
      // completes when that coroutine does.
      return HandlerUtils.toListenableFuture(CoroutineLauncher.launchCoroutine(CoroutineScopeFactory.create(Dispatchers.Default), null, new UriRemoveCoroutine(this, trigger, null), 3));
   }

   public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {
      Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
      throw null;
   }

   public ListenableFuture registerWebSource(WebSourceRegistrationRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      throw null;
   }

   public ListenableFuture registerWebTrigger(WebTriggerRegistrationRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      throw null;
   }
}
