package com.privilia.core.common.remote;

import com.google.gson.annotations.SerializedName;

import unnamed.AppServices;
import unnamed.AppUtils3;

public class CommandChangeConfig extends RemoteCommand {
    @SerializedName("cid")
    private final int configId;

    public CommandChangeConfig(int configId) {
        super(123, 100);
        this.configId = configId;
    }

    /**
     * A non-positive id is rejected with 3 before any work is queued; otherwise returns 1 after
     * queuing work and syncing.
     */
    public final int execute() {
        if (configId <= 0) return 3;
        AppUtils3.enqueueSoftReplace(true);
        AppServices.applicationApi.sync();
        return 1;
    }
}
