package unnamed;

/** Types of supported image loaders. */
public enum LoaderType {

  PICASSO,
  GLIDE,
  UIL,
  /**
   * CLASS_LOOKUP is the loader type set by the CropView constructor.
   */
  CLASS_LOOKUP
}
