/*
 * Runs one use-case update on a camera controller; the mode given at construction picks the work.
 * Mode 0 resets the use case: it replaces the config and callback, refreshes the use cases, resets
 * the session and rebuilds the session config, then reopens the session only if the controller is
 * OPENED. Any other mode marks the use case active, creating its registry entry first if absent,
 * then updates it and rebuilds the session config.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfig;

import java.util.LinkedHashMap;

public final class UseCaseTask implements Runnable {
  /**
   * 0 selects reset; every other value selects activate.
   */
  public final int mode;
  public final CameraController camera;
  public final String useCaseId;
  public final UseCaseConfig useCaseConfig;
  public final UseCaseCallback callback;

  public UseCaseTask(CameraController camera, String useCaseId, UseCaseConfig useCaseConfig,
                     UseCaseCallback callback, int mode) {
    this.mode = mode;
    this.camera = camera;
    this.useCaseId = useCaseId;
    this.useCaseConfig = useCaseConfig;
    this.callback = callback;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0: {
        CameraController obj = this.camera;
        String useCaseId = this.useCaseId;
        UseCaseConfig useCaseConfig = this.useCaseConfig;
        UseCaseCallback callback = this.callback;
        obj.debugLog("Use case " + useCaseId + " RESET", null);
        obj.useCaseRegistry.updateUseCase(useCaseId, useCaseConfig, callback);
        obj.refreshUseCases();
        obj.resetSession();
        obj.updateSessionConfig();
        DeviceSessionState cameraInternal = obj.state;
        DeviceSessionState internalState = DeviceSessionState.OPENED;
        if (cameraInternal == internalState) {
          obj.openSession();
        }
        break;
      }
      default: {
        CameraController camera = this.camera;
        String appUseCaseId = this.useCaseId;
        camera.debugLog("Use case " + appUseCaseId + " ACTIVE", null);
        UseCaseRegistry useCaseRepository = camera.useCaseRegistry;
        // entries is read as a LinkedHashMap keyed by use-case id, so a new entry keeps insertion
        // order.
        LinkedHashMap activeUseCases = (LinkedHashMap) useCaseRepository.entries;
        UseCaseEntry entry = (UseCaseEntry) (activeUseCases.get(appUseCaseId));
        UseCaseConfig config = this.useCaseConfig;
        UseCaseCallback callback = this.callback;
        if (entry == null) {
          entry = new UseCaseEntry(config, callback);
          activeUseCases.put(appUseCaseId, entry);
        }

        // active is set whether the entry is new or existing, and updateUseCase then stores the
        // given config and callback.
        entry.active = true;
        useCaseRepository.updateUseCase(appUseCaseId, config, callback);
        camera.updateSessionConfig();
        break;
      }
    }
  }
}
