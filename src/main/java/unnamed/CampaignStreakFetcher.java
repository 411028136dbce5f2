/*
 * Fetches streak data for one campaign of one enrollment and driver over the network. The
 * constructor sets the state key, then launches an async SyncHandlerLoadTask with the campaign
 * streak list type, so loading starts as soon as the object exists. notifyTags takes the campaign
 * id as its first argument and issues a JSON GET whose response goes to an IndexedCallback bound
 * to this fetcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class CampaignStreakFetcher extends BaseSyncHandler {
    public final String driverId;
    public final String enrollmentId;
    public final ArrayList streaks;

    public CampaignStreakFetcher(String str, String str2, NetworkManager networkManager, StorageManager storageManager) {
        super(networkManager, storageManager);
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        // The enrollment id is the first constructor argument and the driver id the second, so
        // callers must keep that order.
        this.enrollmentId = str;
        this.driverId = str2;
        this.streaks = new ArrayList();
        // Set before the load task is launched below.
        this.stateHolder = "p_en_ca_st__j";
        Type type = new CampaignStreakListTypeToken().getType();
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        // Does not wait for the load; the task receives this handler and the reflected list type.
        CoroutineLauncher.launchAsync(CoroutineScopeFactory.scopeFor(AppConstants.defaultConfig), null, new SyncHandlerLoadTask(this, type, null), 3);
    }

    /** The audience-filter members of the base (BaseSyncHandler's other role): a streak fetcher has none of them. */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isSyncing() {
        return false;
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final void notifyTags(String... strArr) {
        RequestType2 requestType2 = RequestType2.JSON;
        RequestBuilder requestBuilder = ((NetworkManager) this.networkManager).requestBuilder(requestType2);
        TripListener2 tripListener2 = new TripListener2(7);
        IndexedCallback indexedCallback = new IndexedCallback(10, this);
        // Only the first tag is read. An empty array throws ArrayIndexOutOfBoundsException, and a
        // null id fails the not-null check that follows.
        String campaignId = strArr[0];
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        // For example, enrollment e1, driver d2 and campaign c3 give
        // /enrollments/e1/drivers/d2/active_campaigns/c3/streak; the empty map means no extra
        // parameters are added.
        ApiClient.get(requestBuilder, "/enrollments/" + this.enrollmentId + "/drivers/" + this.driverId + "/active_campaigns/" + campaignId + "/streak", new HashMap(), "CampaignStreaksApi", tripListener2, new TypedHolder(9, indexedCallback));
    }
}
