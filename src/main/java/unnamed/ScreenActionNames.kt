package unnamed

/** An action a network screen is asked to carry out (NetworkViewModel.postItem). */
interface ScreenAction

/** One delivery of a ScreenAction through NetworkViewModel.itemEvents. */
class ScreenActionEvent(val action: ScreenAction)
