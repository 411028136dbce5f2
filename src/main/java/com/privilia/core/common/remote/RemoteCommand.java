package com.privilia.core.common.remote;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public abstract class RemoteCommand {

    /**
     * the commands id
     */
    @SerializedName("id")
    int id;
    /**
     * the command type
     */
    @SerializedName("type")
    int type;

    /**
     * The no-argument constructor leaves id and type at 0; Gson can then fill them from the
     * serialized fields.
     */
    public RemoteCommand() {}

    /**
     * Commands are equal when id and type match; subclass fields such as a config id are ignored.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RemoteCommand)){
            return false;
        }
        RemoteCommand oC = (RemoteCommand) o;
        return oC.id == id && oC.type == type;
    }

    @NonNull
    @Override
    public final String toString() {
        return "RemoteCommand{" +
                "id=" + id +
                ", type=" + type +
                '}';
    }

    public RemoteCommand(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
