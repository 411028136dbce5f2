/*
 * Decides whether to show an odometer prompt and which kind, and publishes the outcome through
 * odometerPrompt. updatePrompt, which also runs on refresh, walks the stored vehicles and tests
 * the driving plan against the odometer config. It stores the chosen vehicle id in
 * selectedVehicleId. A second plan lookup then picks between the first-login prompt and the
 * periodic prompt.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.plan_info.plans.PAYDPlan;
import com.privilia.plan_info.plans.Status;
import com.privilia.plan_info.plans.SubmissionType;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OdometerPromptViewModel extends BaseViewModel {
   public final EventBuffer odometerPrompt;
   public String selectedVehicleId;
   public final PendingState pendingUpdate;
   public final OdometerReminder odometerPlanHolder;

   public OdometerPromptViewModel() {
      this.odometerPrompt = new EventBuffer();
      this.pendingUpdate = new PendingState(2);
      this.odometerPlanHolder = (OdometerReminder) AppContainer.getInstance().odometerService;
   }

   public final void updatePrompt() {
      ServiceLocator instance = ServiceLocator.INSTANCE;
      String vehicleId = null;
      List<VehicleData> vehicles = ServiceLocator.getSecureStorage().getVehicles();
      if(vehicles != null) {
         // Each test reads the plan and the config, not the vehicle, so either the first vehicle
         // in the list is chosen or none is; a null list also selects none.
         for (VehicleData v : vehicles) {
            // Throws if a vehicle id is null, before any plan check runs.
            Intrinsics.checkNotNullExpressionValue(v.getId(), "getId(...)");

            OdometerReminder holder = this.odometerPlanHolder;
            PAYDPlan plan = ((ProxyHolder) holder.repository).loadPlansInfo().getPaydPlan();
            Date now = new Date();
            OdometerConfig config = (OdometerConfig) holder.odometerConfig;
            Intrinsics.checkNotNullParameter(config, "odometerConfig");
            if (plan == null) continue;
            if (plan.getOdometerNextSubmission() == null) continue;
            if (plan.getUserStatus() == Status.SUSPENDED) continue;
            if (!config.enabled) continue;
            // A config with both windows at zero never selects a vehicle.
            if (config.beforeWindow == 0 && config.afterWindow == 0) continue;
            // First-login plans are due at once. Other plans are due only after the next
            // submission time plus afterWindow, e.g. 3600 adds an hour.
            if (plan.getSubmissionType() != SubmissionType.FIRST_LOGIN &&
                    now.getTime() <= plan.getOdometerNextSubmission().getTime() +
                            TimeUnit.SECONDS.toMillis(config.afterWindow)) continue;

            vehicleId = v.getId();
            break;
         }
      }

      this.selectedVehicleId = vehicleId;
      LiveData2 prompt = this.odometerPrompt;
      OdometerPromptState state = OdometerPromptState.HIDE;
      // With no selected vehicle, or when the second lookup finds no plan, the state stays HIDE.
      if (vehicleId != null) {
         PAYDPlan plan = ((ProxyHolder) AppContainer.getInstance().plansHolder).loadPlansInfo().getPaydPlan();
         if (plan != null) {
            state = plan.getSubmissionType() == SubmissionType.FIRST_LOGIN ?
                    OdometerPromptState.FIRST_LOGIN_UPDATE : OdometerPromptState.PERIODIC_ODOMETER_UPDATE;
         }
      }

      prompt.setValue(state);
   }

   @Override
   public final void onRefresh() {
      this.updatePrompt();
   }
}
