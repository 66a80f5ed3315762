package com.norratix.guigeinvisiblebrowser.module.video

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** This page's view model, whose saved state starts from the host activity's intent extras. */
inline fun <reified VM : ViewModel> Fragment.activityIntentViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { getViewModel<VM>(state = { requireActivity().intent.extras ?: bundleOf() }) }
