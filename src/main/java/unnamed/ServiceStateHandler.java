/*
 * Reacts to events for a RoutePolyline owner, with the branch chosen by the type given at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ServiceStateHandler implements Transformer {
    public final int type;
    public final RoutePolyline owner;

    public ServiceStateHandler(RoutePolyline owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.type) {
            case 0:
                // A Throwable input makes the owner post a new PolylineAction built around itself
                // with argument 0.
                Throwable th = (Throwable) obj;
                RoutePolyline routePolyline = this.owner;
                Intrinsics.checkNotNullParameter(routePolyline, "this$0");
                routePolyline.postAction(new PolylineAction(routePolyline, 0));
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                RoutePolyline routePolyline2 = this.owner;
                Intrinsics.checkNotNullParameter(routePolyline2, "this$0");
                routePolyline2.brakeCounter.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any other type casts the input to Throwable and records the owner's current
                // firstVisibleIndex in tripCounter.
                Throwable th2 = (Throwable) obj;
                RoutePolyline routePolyline3 = this.owner;
                Intrinsics.checkNotNullParameter(routePolyline3, "this$0");
                routePolyline3.tripCounter.record(routePolyline3.firstVisibleIndex);
                return Unit.INSTANCE;
        }
    }
}
