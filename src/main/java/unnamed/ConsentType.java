/*
 * Consent categories, each holding the ConsentStatus values it covers: STORAGE covers ad and
 * analytics storage, and DMA covers only ad user data.
 */
package unnamed;

public enum ConsentType {
    STORAGE(new ConsentStatus[]{ConsentStatus.AD_STORAGE, ConsentStatus.ANALYTICS_STORAGE}),
    DMA(new ConsentStatus[]{ConsentStatus.AD_USER_DATA});
    
    private final ConsentStatus[] consentTypes;
    
    /**
     * Static form of getConsentTypes(). Both return the constant's own array, not a copy.
     */
    public static ConsentStatus[] consentTypesOf(ConsentType j) {
        return j.consentTypes;
    }

    private ConsentType(ConsentStatus... statuses) {
        this.consentTypes = statuses;}

    public final ConsentStatus[] getConsentTypes() {
        return this.consentTypes;}
}
