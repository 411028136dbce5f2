package unnamed

import com.privilia.bestdriver.ui.view.home.ChartView

// The score screens set the chart's colours through these setter names.

fun ChartView.setMainTextColor(color: Int) {
    mainTextColor = color
}

fun ChartView.setRingColor1(color: Int) {
    ringColor1 = color
}

fun ChartView.setRingColor2(color: Int) {
    ringColor2 = color
}

fun ChartView.setInnerRingColor1(color: Int) {
    innerRingColor1 = color
}

fun ChartView.setInnerRingColor2(color: Int) {
    innerRingColor2 = color
}

/** Animates the outer ring to the score and the inner ring to the second score. */
fun ChartView.setScores(score: Int, secondScore: Int) {
    animateTo(score, secondScore)
}
