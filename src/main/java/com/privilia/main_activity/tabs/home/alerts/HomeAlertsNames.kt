package com.privilia.main_activity.tabs.home.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** provider[Model::class]: the lifecycle 2.8 operator, on the Class form this lifecycle version has. */
operator fun <T : ViewModel> ViewModelProvider.get(modelClass: KClass<T>): T = get(modelClass.java)
