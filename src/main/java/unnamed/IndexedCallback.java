package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.privilia.main_activity.tabs.policy.AgentData;
import com.privilia.repositories.campaigns_repo.CampaignStreak;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Kind 23: MainViewModel's agent card. Each AgentData that AgentDataSync emits fills the card's
 * texts, the e-mail the mail button writes to (screenTitle), the phone the call button dials
 * (navigationEvent) and the portrait (dialogEvent). Kind 10: CampaignStreakFetcher's fetched streak (keepStreak).
 */
public final class IndexedCallback implements Transformer {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object transform(Object value) {
        if (kind == 10) {
            return keepStreak((CampaignStreakFetcher) target, (CampaignStreak) value);
        }
        MainViewModel viewModel = (MainViewModel) this.target;
        AgentData agent = (AgentData) value;
        String firstName = agent.getAgentFirstName() != null ? agent.getAgentFirstName() : "";
        String lastName = agent.getAgentLastName() != null ? agent.getAgentLastName() : "";
        viewModel.refreshTrigger.setValue((firstName + " " + lastName).trim());
        viewModel.errorEvent.setValue(agent.getOfficeAddr1());
        String city = agent.getOfficeCity() != null ? agent.getOfficeCity() : "";
        String state = agent.getOfficeState() != null ? agent.getOfficeState() : "";
        viewModel.successEvent.setValue(city.isEmpty() || state.isEmpty() ? city + state : city + ", " + state);
        viewModel.navigationEvent.setValue(agent.getOfficePhone());
        viewModel.screenTitle = agent.getEmailAddr();
        String initials = (firstName.isEmpty() ? "" : firstName.substring(0, 1)) + (lastName.isEmpty() ? "" : lastName.substring(0, 1));
        viewModel.dialogEvent.setValue(new Avatar("", "", initials, Color.WHITE, agent.getPortraitUrl()));
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: a streak fetched by CampaignStreakFetcher takes the place of the kept one of the same campaign (else
     * it is added); the list is stored under the fetcher's key and handed to its cache on the main thread.
     */
    private static Object keepStreak(CampaignStreakFetcher fetcher, CampaignStreak streak) {
        ArrayList list;
        synchronized (fetcher.streaks) {
            fetcher.streaks.removeIf(kept -> ((CampaignStreak) kept).getCampaignId().equals(streak.getCampaignId()));
            fetcher.streaks.add(streak);
            list = new ArrayList(fetcher.streaks);
        }
        ((StorageManager) fetcher.storageManager).putString((String) fetcher.stateHolder,
                AppServices.getGson().toJson(list, new CampaignStreakListTypeToken().getType()), false);
        new Handler(Looper.getMainLooper()).post(() -> new LoadedDataDelivery(fetcher, list).deliver());
        return Unit.INSTANCE;
    }
}
