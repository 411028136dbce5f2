package unnamed;

/**
 * What an AvatarView shows for a driver: the image at imageUrl, or else the initials in textColor.
 */
public final class Avatar {
    public final String id;
    public final String guid;
    public final String initials;
    public final int textColor;
    public final String imageUrl;

    public Avatar(String id, String guid, String initials, int textColor, String imageUrl) {
        this.id = id;
        this.guid = guid;
        this.initials = initials;
        this.textColor = textColor;
        this.imageUrl = imageUrl;
    }
}
