package unnamed

/** ChartView's name for the ring chart it draws on: RingChartView under another name. */
typealias BaseChartView = RingChartView
