/*
 * Reads and writes a UiFeatures object with kotlinx.serialization as a structure of eight optional
 * feature sections, each handled by its own child serializer. DESCRIPTOR fixes the element names
 * and their indices 0 to 7, and deserialize, serialize and childSerializers all rely on that same
 * order. Decoding gathers sections into locals and records in a bit mask which ones arrived.
 * Encoding skips any section equal to its default unless the format asks for defaults.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.UnknownFieldException;

public final class UiFeaturesSerializer implements GeneratedSerializer {
    public static final UiFeaturesSerializer INSTANCE = new UiFeaturesSerializer();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // Elements are indexed in the order they are added, so rate_app is 0 and driving_tips is
        // 7; passing true marks each as optional, so input may leave any of them out.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiFeatures", INSTANCE, 8);
        descriptor.addElement("rate_app", true);
        descriptor.addElement("send_invitations", true);
        descriptor.addElement("acn", true);
        descriptor.addElement("engagement_campaigns", true);
        descriptor.addElement("connections", true);
        descriptor.addElement("odometer_reading", true);
        descriptor.addElement("inapp_update", true);
        descriptor.addElement("driving_tips", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        // This beginStructure is matched by the endStructure after the loop.
        CompositeDecoder reader = decoder.beginStructure(descriptor);
        RateAppConfig rateAppConfig = null;
        SendInvitationsConfig sendInvitationsConfig = null;
        UiFeaturesAcn uiFeaturesAcn = null;
        EngagementCampaignsConfig engagementCampaignsConfig = null;
        ConnectionsConfig connectionsConfig = null;
        // Bit i is set when element i is read: input holding only acn and driving_tips gives 4 |
        // 128 = 132.
        int seen = 0;
        OdometerReading odometerReadingConfig = null;
        InAppUpdateConfig inAppUpdateConfig = null;
        int decoding = 1;
        DrivingTipsConfig drivingTipsConfig = null;
        // Loops until the decoder reports -1, meaning no elements remain; elements may arrive in
        // any order.
        while (decoding != 0) {
            // Element indices come from the decoder, which maps input keys to descriptor
            // positions.
            int index = reader.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    // Setting decoding to 0 ends the loop; the break alone only leaves the switch.
                    decoding = 0;
                    break;
                case 0:
                    // The value read so far goes in as the previous value; a key seen twice leaves
                    // its local holding the later result.
                    rateAppConfig = (RateAppConfig) reader.decodeSerializableElement(descriptor, 0, RateAppConfigSerializer.INSTANCE, rateAppConfig);
                    seen |= 1;
                    break;
                case 1:
                    sendInvitationsConfig = (SendInvitationsConfig) reader.decodeSerializableElement(descriptor, 1, SendInvitationsConfigSerializer.INSTANCE, sendInvitationsConfig);
                    seen |= 2;
                    break;
                case 2:
                    uiFeaturesAcn = (UiFeaturesAcn) reader.decodeSerializableElement(descriptor, 2, UiFeaturesAcnSerializer.INSTANCE, uiFeaturesAcn);
                    seen |= 4;
                    break;
                case 3:
                    engagementCampaignsConfig = (EngagementCampaignsConfig) reader.decodeSerializableElement(descriptor, 3, EngagementCampaignsConfigSerializer.INSTANCE, engagementCampaignsConfig);
                    seen |= 8;
                    break;
                case 4:
                    connectionsConfig = (ConnectionsConfig) reader.decodeSerializableElement(descriptor, 4, ConnectionsConfigSerializer.INSTANCE, connectionsConfig);
                    seen |= 16;
                    break;
                case 5:
                    odometerReadingConfig = (OdometerReading) reader.decodeSerializableElement(descriptor, 5, OdometerReadingSerializer.INSTANCE, odometerReadingConfig);
                    seen |= 32;
                    break;
                case 6:
                    inAppUpdateConfig = (InAppUpdateConfig) reader.decodeSerializableElement(descriptor, 6, InAppUpdateConfigSerializer.INSTANCE, inAppUpdateConfig);
                    seen |= 64;
                    break;
                case 7:
                    drivingTipsConfig = (DrivingTipsConfig) reader.decodeSerializableElement(descriptor, 7, DrivingTipsConfigSerializer.INSTANCE, drivingTipsConfig);
                    seen |= 128;
                    break;
                default:
                    // An index outside 0 to 7 aborts decoding with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(descriptor);
        // Sections never read are still null here and go to the constructor beside the mask.
        return new UiFeatures(seen, rateAppConfig, sendInvitationsConfig, uiFeaturesAcn, engagementCampaignsConfig, connectionsConfig, odometerReadingConfig, inAppUpdateConfig, drivingTipsConfig);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Listed in descriptor index order; these are the same serializers that deserialize and
        // serialize use.
        return new KSerializer[]{RateAppConfigSerializer.INSTANCE, SendInvitationsConfigSerializer.INSTANCE, UiFeaturesAcnSerializer.INSTANCE, EngagementCampaignsConfigSerializer.INSTANCE, ConnectionsConfigSerializer.INSTANCE, OdometerReadingSerializer.INSTANCE, InAppUpdateConfigSerializer.INSTANCE, DrivingTipsConfigSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UiFeatures uiFeatures = (UiFeatures) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Rejects a null encoder or value before any output is written.
        Intrinsics.checkNotNullParameter(uiFeatures, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Each section is written when the format asks for defaults or when it differs, by its
        // equals, from a newly built default: a rateApp equal to new RateAppConfig() is left out
        // unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(uiFeatures.rateApp, new RateAppConfig())) {
            composite.encodeSerializableElement(descriptor, 0, RateAppConfigSerializer.INSTANCE, uiFeatures.rateApp);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(uiFeatures.sendInvitations, new SendInvitationsConfig())) {
            composite.encodeSerializableElement(descriptor, 1, SendInvitationsConfigSerializer.INSTANCE, uiFeatures.sendInvitations);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(uiFeatures.acn, new UiFeaturesAcn())) {
            composite.encodeSerializableElement(descriptor, 2, UiFeaturesAcnSerializer.INSTANCE, uiFeatures.acn);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(uiFeatures.engagementCampaigns, new EngagementCampaignsConfig())) {
            composite.encodeSerializableElement(descriptor, 3, EngagementCampaignsConfigSerializer.INSTANCE, uiFeatures.engagementCampaigns);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(uiFeatures.connections, new ConnectionsConfig())) {
            composite.encodeSerializableElement(descriptor, 4, ConnectionsConfigSerializer.INSTANCE, uiFeatures.connections);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(uiFeatures.odometerReading, new OdometerReading())) {
            composite.encodeSerializableElement(descriptor, 5, OdometerReadingSerializer.INSTANCE, uiFeatures.odometerReading);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(uiFeatures.inappUpdate, new InAppUpdateConfig())) {
            composite.encodeSerializableElement(descriptor, 6, InAppUpdateConfigSerializer.INSTANCE, uiFeatures.inappUpdate);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(uiFeatures.drivingTips, new DrivingTipsConfig())) {
            composite.encodeSerializableElement(descriptor, 7, DrivingTipsConfigSerializer.INSTANCE, uiFeatures.drivingTips);
        }
        // Closes the structure opened above even when all eight sections were skipped, which
        // leaves an empty structure.
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // UiFeatures takes no type parameters, so there are none to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor object that the encode and decode paths use.
        return DESCRIPTOR;
    }
}
