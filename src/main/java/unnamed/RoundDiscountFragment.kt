/*
 * Shows a discount ring chart backed by RoundDiscountViewModel. onCreateView inflates through the
 * base class and attaches a view model built by UserViewModelFactory with the current user id.
 * onViewCreated colors the chart and observes the view model's discount data. onResume pushes
 * data.discountValue into the chart.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.targatelematics.targadrive.R

class RoundDiscountFragment : BaseFragment3<FragmentRoundDiscountBinding>() {

    /**
     * onResume reads this lateinit value, so it has to be assigned before the first resume, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var data: DiscountData

    @JvmField
    val fragmentArgs = Lazies.create(ArgsLoader(13, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val ads = getBinding()
        ServiceLocator.javaClass
        // the factory gets the current user id, empty when there is none
        val userId = AppServices.session.getUserId()
        val factory = UserViewModelFactory(2, userId ?: "")
        val loader = ViewModelLoader(getViewModelStore(), factory, getDefaultViewModelCreationExtras())
        val modelClass = RoundDiscountViewModel::class
        // The key follows ViewModelProvider's default key format, so a default get for the same
        // class in this store returns this instance.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        (ads as FragmentRoundDiscountBinding).viewModel =
            loader.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as RoundDiscountViewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The outer rings use the green score color and the inner rings the red one.
        getBinding().discountChart.setMainTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryColor))
        getBinding().discountChart.setRingColor1(ContextCompat.getColor(requireContext(), R.color.scoreColorGreen))
        getBinding().discountChart.setRingColor2(ContextCompat.getColor(requireContext(), R.color.scoreColorGreen))
        getBinding().discountChart.setInnerRingColor1(ContextCompat.getColor(requireContext(), R.color.scoreColorRed))
        getBinding().discountChart.setInnerRingColor2(ContextCompat.getColor(requireContext(), R.color.scoreColorRed))
        // Observation starts only if the binding has a view model, which onCreateView assigned.
        getBinding().viewModel?.let { model ->
            model.discount.value.observe(getViewLifecycleOwner(), ObserverAdapter(7, DiscountDataHandler(29, this)))
        }
    }

    override fun onResume() {
        super.onResume()
        getBinding().discountChart.setDiscountUI(data.discountValue.toInt())
    }

    override fun markFragmentReady() {
        isFragmentReady = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_round_discount
    }
}
