/*
 * A script-callable function named log that evaluates its arguments and sends one log event
 * through the LogBridge's listener, passing along both flags fixed at construction. With one
 * argument it logs that value as text at INFO. Otherwise the first argument is a numeric level,
 * the second the message, and any further arguments become extra string parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScriptLogFunction extends JsObjectBase {

    public final LogBridge logBridge;

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public ScriptLogFunction(LogBridge logBridge, boolean z, boolean z2) {
        super("log");
        this.logBridge = logBridge;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
    }

    @Override
    public final JsonValue call(CarAnimationHeaderBinding carAnimationHeaderBinding, List list) {
        AppUtils2.requireArgCount("log", 1, list);
        if (list.size() == 1) {
            ((ComponentListener) this.logBridge.listener).sendEvent(LogLevel.INFO, ((ProxyHolder) carAnimationHeaderBinding.evaluator).evaluate(carAnimationHeaderBinding, (JsonValue) list.get(0)).asString(), Collections.emptyList(), this.primaryFlag, this.secondaryFlag);
        } else {
            // The number is converted to an int and then to a LogLevel before the message is
            // evaluated.
            LogLevel level = LogLevel.fromValue(AppUtils2.doubleToInt(((ProxyHolder) carAnimationHeaderBinding.evaluator).evaluate(carAnimationHeaderBinding, (JsonValue) list.get(0)).asNumber()));
            String message = ((ProxyHolder) carAnimationHeaderBinding.evaluator).evaluate(carAnimationHeaderBinding, (JsonValue) list.get(1)).asString();
            if (list.size() == 2) {
                ((ComponentListener) this.logBridge.listener).sendEvent(level, message, Collections.emptyList(), this.primaryFlag, this.secondaryFlag);
            } else {
                ArrayList arrayList = new ArrayList();
                // At most three extra arguments are kept. With 7 arguments, indexes 2, 3 and 4 are
                // evaluated and the rest are dropped without being evaluated.
                for (int i = 2; i < Math.min(list.size(), 5); i++) {
                    arrayList.add(((ProxyHolder) carAnimationHeaderBinding.evaluator).evaluate(carAnimationHeaderBinding, (JsonValue) list.get(i)).asString());
                }
                ((ComponentListener) this.logBridge.listener).sendEvent(level, message, arrayList, this.primaryFlag, this.secondaryFlag);
            }
        }
        // Always returns UNDEFINED, so scripts get no value back from log.
        return JsonValue.UNDEFINED;
    }
}
