package unnamed;

/** One capture stage of an ItemBundle. */
public interface BundleItem {
}
