package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * The element indices 0 to 7 must match across the descriptor, deserialize, serialize,
 * childSerializers and the UiFeatures constructor order.
 */
public final class UiFeaturesSerializer implements GeneratedSerializer {
    public static final UiFeaturesSerializer INSTANCE = new UiFeaturesSerializer();
    public static final SerialDescriptorImpl DESCRIPTOR;

    static {
        // The string is the serial name and 8 is the element count. The true flag marks each
        // element optional, so any key may be absent from input.
        SerialDescriptorImpl descriptor = new SerialDescriptorImpl("com.privilia.data.configuration.models.UiFeatures", INSTANCE, 8);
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
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        SerialDescriptorImpl descriptor = DESCRIPTOR;
        TypedValueReader reader = decoder.getValueAt(descriptor);
        RateAppConfig rateAppConfig = null;
        SendInvitationsConfig sendInvitationsConfig = null;
        UiFeaturesAcn uiFeaturesAcn = null;
        EngagementCampaignsConfig engagementCampaignsConfig = null;
        ConnectionsConfig connectionsConfig = null;
        // Bit i is set once element i has been read. If only rate_app and acn arrive, seen is 1 |
        // 4 = 5. It is passed as the first constructor argument.
        int seen = 0;
        OdometerReadingConfig odometerReadingConfig = null;
        InAppUpdateConfig inAppUpdateConfig = null;
        int decoding = 1;
        DrivingTipsConfig drivingTipsConfig = null;
        while (decoding != 0) {
            // The reader returns the next element index; -1 ends the loop.
            int index = reader.getCount(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    break;
                case 0:
                    // The value decoded so far is passed back in, so a duplicate key receives the
                    // earlier result.
                    rateAppConfig = (RateAppConfig) reader.getGeneric(descriptor, 0, RateAppConfigSerializer.INSTANCE, rateAppConfig);
                    seen |= 1;
                    break;
                case 1:
                    sendInvitationsConfig = (SendInvitationsConfig) reader.getGeneric(descriptor, 1, SendInvitationsConfigSerializer.INSTANCE, sendInvitationsConfig);
                    seen |= 2;
                    break;
                case 2:
                    uiFeaturesAcn = (UiFeaturesAcn) reader.getGeneric(descriptor, 2, UiFeaturesAcnSerializer.INSTANCE, uiFeaturesAcn);
                    seen |= 4;
                    break;
                case 3:
                    engagementCampaignsConfig = (EngagementCampaignsConfig) reader.getGeneric(descriptor, 3, EngagementCampaignsConfigSerializer.INSTANCE, engagementCampaignsConfig);
                    seen |= 8;
                    break;
                case 4:
                    connectionsConfig = (ConnectionsConfig) reader.getGeneric(descriptor, 4, ConnectionsConfigSerializer.INSTANCE, connectionsConfig);
                    seen |= 16;
                    break;
                case 5:
                    odometerReadingConfig = (OdometerReadingConfig) reader.getGeneric(descriptor, 5, OdometerReadingConfigSerializer.INSTANCE, odometerReadingConfig);
                    seen |= 32;
                    break;
                case 6:
                    inAppUpdateConfig = (InAppUpdateConfig) reader.getGeneric(descriptor, 6, InAppUpdateConfigSerializer.INSTANCE, inAppUpdateConfig);
                    seen |= 64;
                    break;
                case 7:
                    drivingTipsConfig = (DrivingTipsConfig) reader.getGeneric(descriptor, 7, DrivingTipsConfigSerializer.INSTANCE, drivingTipsConfig);
                    seen |= 128;
                    break;
                default:
                    // Only indices 0 to 7 exist in the descriptor. Any other index aborts
                    // decoding.
                    throw new UnknownFieldException(index);
            }
        }
        // Must run after the loop has consumed every element and before the object is built.
        reader.reset(descriptor);
        return new UiFeatures(seen, rateAppConfig, sendInvitationsConfig, uiFeaturesAcn, engagementCampaignsConfig, connectionsConfig, odometerReadingConfig, inAppUpdateConfig, drivingTipsConfig);
    }

    @Override
    public final Serializer[] childSerializers() {
        // The order follows element indices 0 to 7.
        return new Serializer[]{RateAppConfigSerializer.INSTANCE, SendInvitationsConfigSerializer.INSTANCE, UiFeaturesAcnSerializer.INSTANCE, EngagementCampaignsConfigSerializer.INSTANCE, ConnectionsConfigSerializer.INSTANCE, OdometerReadingConfigSerializer.INSTANCE, InAppUpdateConfigSerializer.INSTANCE, DrivingTipsConfigSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UiFeatures uiFeatures = (UiFeatures) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(uiFeatures, "value");
        SerialDescriptorImpl descriptor = DESCRIPTOR;
        Encoder composite = encoder.beginStructure(descriptor);
        // An element is written only when the encoder asks for defaults or the value differs from
        // a fresh default instance. This relies on each config class's equals, and omitted
        // elements come back through the optional path in deserialize.
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.rateApp, new RateAppConfig())) {
            composite.encodeElement(descriptor, 0, RateAppConfigSerializer.INSTANCE, uiFeatures.rateApp);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.sendInvitations, new SendInvitationsConfig())) {
            composite.encodeElement(descriptor, 1, SendInvitationsConfigSerializer.INSTANCE, uiFeatures.sendInvitations);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.acn, new UiFeaturesAcn())) {
            composite.encodeElement(descriptor, 2, UiFeaturesAcnSerializer.INSTANCE, uiFeatures.acn);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.engagementCampaigns, new EngagementCampaignsConfig())) {
            composite.encodeElement(descriptor, 3, EngagementCampaignsConfigSerializer.INSTANCE, uiFeatures.engagementCampaigns);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.connections, new ConnectionsConfig())) {
            composite.encodeElement(descriptor, 4, ConnectionsConfigSerializer.INSTANCE, uiFeatures.connections);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.odometerReading, new OdometerReadingConfig())) {
            composite.encodeElement(descriptor, 5, OdometerReadingConfigSerializer.INSTANCE, uiFeatures.odometerReading);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.inappUpdate, new InAppUpdateConfig())) {
            composite.encodeElement(descriptor, 6, InAppUpdateConfigSerializer.INSTANCE, uiFeatures.inappUpdate);
        }
        if (composite.shouldEncodeDefault(descriptor) || !CommonUtils3.equalsNullable(uiFeatures.drivingTips, new DrivingTipsConfig())) {
            composite.encodeElement(descriptor, 7, DrivingTipsConfigSerializer.INSTANCE, uiFeatures.drivingTips);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // UiFeatures has no type parameters, so this list is empty.
        return ObservableBase.emptySerializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
