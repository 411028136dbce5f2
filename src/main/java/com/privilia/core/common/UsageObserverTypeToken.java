package com.privilia.core.common;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for deserializing a DataBatteryUsageObserver
 */
class UsageObserverTypeToken extends TypeToken<DataBatteryUsageObserver> {}
