/*
 * Gson type token that gives RateUsHelper the flow-state type when it parses the stored JSON.
 */
package com.privilia.ui.activities.main.dialogs;

import com.google.gson.reflect.TypeToken;

class RateUsFlowStateTypeToken extends TypeToken<RateUsHelper$RateUsFlowState> {
    public RateUsFlowStateTypeToken() {
    }
}
