package unnamed;

public final class AvatarFieldRenderer extends ImagePicker {
    public static final AvatarFieldRenderer AVATAR_INSTANCE;

    static {
        AVATAR_INSTANCE = new AvatarFieldRenderer(VehicleKind.AVATAR, RegionShape.CIRCLE);
        // A picked avatar, stored as the driver's pending upload, is sent at once.
        AVATAR_INSTANCE.callbackRef = new java.lang.ref.WeakReference(AvatarUploadCallback.INSTANCE);
    }

    /** The shared instance, under the name the avatar settings screen reads (AvatarResultHandler.instance). */
    public static final AvatarFieldRenderer instance = AVATAR_INSTANCE;

    /**
     * A null avatar is ignored; a null or empty photo URL counts as no photo.
     */
    public final void bindAvatar(Object avatar, FragmentBase fragment) {
        Avatar item = (Avatar) avatar;
        if (item != null) {
            String photoUrl = item.imageUrl;
            boolean hasPhoto = !(photoUrl == null || photoUrl.length() == 0);

            // Always goes through the shared instance, whichever instance this is called on.
            AVATAR_INSTANCE.showSourceDialog(item.guid, item.id, fragment, hasPhoto);
        }

    }

    public AvatarFieldRenderer(VehicleKind target, RegionShape shape) {
        super(target, shape);
    }
}
