package unnamed;

/** A driver's avatar as the avatar answer gives it (ModeHandler's default parse): id, type, URL and whether it is the primary one. */
public final class AvatarInfo {
    public boolean primary;
    public String avatarUrl;
    public String id;
    public String type;
}
