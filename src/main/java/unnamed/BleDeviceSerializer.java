package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer of BleDevice. name, mac, fmVersion, hwVersion and lastConnected are required; batteryLevel (0),
 * vehicleID ("") and tagId ("") may be left out and are written only when they differ from those defaults.
 */
public final class BleDeviceSerializer implements GeneratedSerializer {
    public static final BleDeviceSerializer INSTANCE = new BleDeviceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.BleDevice", INSTANCE, 8);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("mac", false);
        serialDescriptor.addElement("fmVersion", false);
        serialDescriptor.addElement("hwVersion", false);
        serialDescriptor.addElement("lastConnected", false);
        serialDescriptor.addElement("batteryLevel", true);
        serialDescriptor.addElement("vehicleID", true);
        serialDescriptor.addElement("tagId", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Bit n of seen records that element n was read; the BleDevice constructor checks the required ones.
        int seen = 0;
        String name = null;
        String mac = null;
        String fmVersion = null;
        String hwVersion = null;
        long lastConnected = 0L;
        int batteryLevel = 0;
        String vehicleID = null;
        String tagId = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    mac = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    fmVersion = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    hwVersion = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    lastConnected = composite.decodeLongElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    batteryLevel = composite.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    vehicleID = composite.decodeStringElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    tagId = composite.decodeStringElement(desc, 7);
                    seen |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new BleDevice(seen, name, mac, fmVersion, hwVersion, lastConnected, batteryLevel, vehicleID, tagId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BleDevice device = (BleDevice) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(device, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, device.name);
        output.encodeStringElement(desc, 1, device.mac);
        output.encodeStringElement(desc, 2, device.fmVersion);
        output.encodeStringElement(desc, 3, device.hwVersion);
        output.encodeLongElement(desc, 4, device.lastConnected);
        if (output.shouldEncodeElementDefault(desc, 5) || device.batteryLevel != 0) {
            output.encodeIntElement(desc, 5, device.batteryLevel);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(device.vehicleID, "")) {
            output.encodeStringElement(desc, 6, device.vehicleID);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(device.tagId, "")) {
            output.encodeStringElement(desc, 7, device.tagId);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, string, LongSerializer.INSTANCE, IntSerializer.INSTANCE, string, string};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
