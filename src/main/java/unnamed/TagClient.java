package unnamed;

/**
 * The tag service's client (DialogClickListener3's default kind, the tag screen's delete confirmation): connect
 * hands the chosen tag to the tags' repository (AppServices.bleDeviceRepo) to be removed from its vehicle on the API
 * (DELETE enrollments/{e}/vehicles/{v}/ble_tag_association, e the signed-in driver's enrollment); the callback gets
 * UploadResult(200, whether it was removed).
 */
public final class TagClient {
    public void connect(String key, BleDevice device, HttpResponseCallback callback) {
        ((BleTagService) AppServices.bleDeviceRepo).removeBleTag(AppServices.getUserData().getEnrollmentId(), device,
                deleted -> callback.onResult(new UploadResult(200, deleted, null)));
    }
}
