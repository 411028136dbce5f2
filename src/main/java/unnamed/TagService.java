package unnamed;

/** The app's BLE tag service (AppServices.tagService): its client connects to a tag. */
public final class TagService {
    public final TagClient client = new TagClient();
}
