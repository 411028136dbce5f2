package unnamed

/**
 * The home score screen's content state (ScoreViewModel.State.scoreUiState), which ScoreUiMapper turns into the
 * score pages. In SuccessCustom the screen shows its own pages: no page indicator and no car.
 */
sealed class ScoreUiState {
    class SuccessCustom : ScoreUiState()
}
