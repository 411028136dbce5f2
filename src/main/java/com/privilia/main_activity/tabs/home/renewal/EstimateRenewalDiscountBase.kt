package com.privilia.main_activity.tabs.home.renewal

import unnamed.ActivityEstimateRenewalDiscountBinding
import unnamed.TypedBindingActivity

/** Superclass of EstimateRenewalDiscountActivity: its binding, typed as the binding of its layout. */
abstract class EstimateRenewalDiscountBase : TypedBindingActivity<ActivityEstimateRenewalDiscountBinding>()
