package unnamed

/** A BindingActivity whose binding is known to be of type B. */
abstract class TypedBindingActivity<B : ViewDataBinding> : BindingActivity() {
    @Suppress("UNCHECKED_CAST")
    val binding: B
        @JvmName("getTypedBinding") get() = getBinding() as B
}
