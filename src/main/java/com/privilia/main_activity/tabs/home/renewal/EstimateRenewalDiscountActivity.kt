/*
 * Screen for the estimated renewal discount. It binds its ViewModel to the layout and closes with
 * RESULT_OK once the discount LiveData emits true.
 */
package com.privilia.main_activity.tabs.home.renewal

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R
import unnamed.BindingActivity
import unnamed.EstimateRenewalDiscountViewModel

class EstimateRenewalDiscountActivity : EstimateRenewalDiscountBase() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cachedLabel = "estimated_discount"
        cachedSubtitle = "estimated_discount"
        val viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[EstimateRenewalDiscountViewModel::class.java]
        binding.viewModel = viewModel
        binding.viewModel?.discount?.observe(this) {
            // False emissions keep the screen open; the back button finishes without setting a
            // result, so the caller gets RESULT_CANCELED.
            if(it){
                setResult(RESULT_OK)
                finish()
            }
        }

        binding.toolbar.setBackBtnClickListener { finish() }
        binding.toolbar.setTitle(R.string.estimated_discount_screen_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_estimate_renewal_discount
    }

}
