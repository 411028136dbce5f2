package unnamed

/** The copy's container widget (BitmapUtils.resolveChain): the project's HelperWidget copy, ChildContainerView. */
typealias ConstraintContainer = ChildContainerView
