package unnamed

import android.view.View

// Names TaskRunnable4 uses in kinds 4 and 19. Nothing in the tree creates those two kinds, so these are written from
// the branch's own reads (BRIEF7: holders hold and hand back).

/** Kind 4's logger: firebase-config's analytics connector, handed on by its Provider (LazyTracker). */
typealias EventLoggerImpl = com.google.firebase.analytics.connector.AnalyticsConnector

/** The Provider that hands the analytics connector on when it is present (firebase-config's Personalization field). */
typealias LazyTracker = com.google.firebase.inject.Provider<*>

/**
 * Kind 4 (the personalization arm logger): holds the logger's state, as firebase-config's Personalization does: the
 * analytics-connector provider (`extra`) and the choiceIds already logged per arm key (`payload`).
 */
class LazyHolder(@JvmField val holder: PersonalizationState)

class PersonalizationState(
    @JvmField val extra: LazyTracker,
    @JvmField val payload: MutableMap<String, String> = HashMap()
)

/** Kind 19 (a web page finished loading): holds the web screen's state. */
class WebFragmentHolder(@JvmField val fragment: FragmentState)

/**
 * The web screen's state kind 19 reads and sets: the URL being loaded, whether it has loaded, whether an error was
 * shown, and the loading view, error view and retry button.
 */
class FragmentState(
    @JvmField var currentUrl: String?,
    @JvmField val loadingView: View,
    @JvmField val errorView: View,
    @JvmField val retryButton: View
) {
    @JvmField var pageLoaded: Boolean = false
    @JvmField var errorShown: Boolean = false
}

/** Kind 17's parent node: ReportBuilder.linkConsumer's parent edge. */
typealias ConsumerTarget = OutputEdge
