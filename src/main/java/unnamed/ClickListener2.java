package unnamed;

import com.privilia.plan_info.PlansInfoData;

/** Receives the driver's plan info that PlanInfoApi.fetchPlanInfo fetched, to keep it. */
public interface ClickListener2 {
    void savePlanInfo(PlansInfoData plan);
}
