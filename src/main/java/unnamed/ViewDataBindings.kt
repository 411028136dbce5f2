package unnamed

import androidx.databinding.ViewDataBinding

/** The screen's data binding (getBinding()), under the name the distraction screen reads it by. */
val <B : ViewDataBinding> BaseFragment3<B>.viewDataBinding: B
    get() = binding
