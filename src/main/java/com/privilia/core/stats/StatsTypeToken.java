/*
 * Gives fromJson2 a Gson Type object for StatsData.
 */
package com.privilia.core.stats;

import com.google.gson.reflect.TypeToken;

class StatsTypeToken extends TypeToken<StatsData> {
    public StatsTypeToken() {
        super();
    }
}
