package unnamed;

/** The rewards card's state in its config (RewardsCardConfig.state); nothing reads a member of it. */
public final class RewardsCardState {
}
