package unnamed;

/** Told whether a tag delete request (MultiPurposeAdapter kind 1) removed the tag. */
public interface DeleteListener {
    void onDeleted(boolean deleted);
}
