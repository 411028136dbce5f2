package unnamed;

/**
 * The app config's UI feature blocks, written from UiFeaturesSerializer: rate_app, send_invitations,
 * acn, engagement_campaigns, connections, odometer_reading, inapp_update and driving_tips, in that
 * element order. A block absent from the input is a fresh default instance, the value the
 * serializer leaves out when writing.
 */
public final class UiFeatures {
    public static final SerializerProvider9 Companion = new SerializerProvider9();

    public final RateAppConfig rateApp;
    public final SendInvitationsConfig sendInvitations;
    public final UiFeaturesAcn acn;
    public final EngagementCampaignsConfig engagementCampaigns;
    public final ConnectionsConfig connections;
    public final OdometerReading odometerReading;
    public final InAppUpdateConfig inappUpdate;
    public final DrivingTipsConfig drivingTips;

    /**
     * Bit i of seen is set when element i was read.
     */
    public UiFeatures(int seen, RateAppConfig rateApp, SendInvitationsConfig sendInvitations, UiFeaturesAcn acn,
                      EngagementCampaignsConfig engagementCampaigns, ConnectionsConfig connections,
                      OdometerReading odometerReading, InAppUpdateConfig inappUpdate, DrivingTipsConfig drivingTips) {
        this.rateApp = (seen & 1) == 0 ? new RateAppConfig() : rateApp;
        this.sendInvitations = (seen & 2) == 0 ? new SendInvitationsConfig() : sendInvitations;
        this.acn = (seen & 4) == 0 ? new UiFeaturesAcn() : acn;
        this.engagementCampaigns = (seen & 8) == 0 ? new EngagementCampaignsConfig() : engagementCampaigns;
        this.connections = (seen & 16) == 0 ? new ConnectionsConfig() : connections;
        this.odometerReading = (seen & 32) == 0 ? new OdometerReading() : odometerReading;
        this.inappUpdate = (seen & 64) == 0 ? new InAppUpdateConfig() : inappUpdate;
        this.drivingTips = (seen & 128) == 0 ? new DrivingTipsConfig() : drivingTips;
    }
}
