/*
 * Value type for a BLE command string bound to one fixed service UUID and one fixed characteristic
 * UUID. The UUID checks in equals compare each constant with itself, so they always pass and
 * equality depends on commandString alone. hashCode is consistent with that.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BleCommand {
    public final String commandString;

    public BleCommand(String str) {
        Intrinsics.checkNotNullParameter(str, "commandStr");
        commandString = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleCommand)) {
            return false;
        }
         BleCommand other = (BleCommand) obj;
        
        // The instanceof test has already ruled out null, so this call has no effect on the
        // outcome.
        other.getClass();
        if (!"4880c12c-fdcb-4077-8920-a450d7f9b907".equals(
                "4880c12c-fdcb-4077-8920-a450d7f9b907")) {
            return false;
        }
        if (!"0a390c59-47b9-4b84-904a-853f93252f19".equals(
                "0a390c59-47b9-4b84-904a-853f93252f19")) {
            return false;
        }
        if (!Intrinsics.areEqual(commandString, other.commandString)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adding a constant keeps the property that equal command strings give equal hashes.
        return commandString.hashCode() + 1214759626;
    }

    @Override
    public final String toString() {
        // The UUIDs are written into the text as literals and match the constants used in equals.
        return HashUtils.buildString(new StringBuilder(
                "Command(serviceUUID=4880c12c-fdcb-4077-8920-a450d7f9b907, characteristicsUUID=0a390c59-47b9-4b84-904a-853f93252f19, commandStr="),
                commandString, ")");
    }
}
