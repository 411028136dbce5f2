package unnamed;

import android.graphics.Color;

import com.privilia.main_activity.tabs.policy.AgentData;

import kotlin.Unit;

/**
 * Kind 23: MainViewModel's agent card. Each AgentData that AgentDataSync emits fills the card's
 * texts, the e-mail the mail button writes to (screenTitle), the phone the call button dials
 * (navigationEvent) and the portrait (dialogEvent). Only this role is written.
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
}
