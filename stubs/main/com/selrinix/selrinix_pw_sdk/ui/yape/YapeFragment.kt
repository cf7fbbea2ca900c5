// Stand-in for the payment SDK's missing part: the Yape screen and its view model, bare (nothing starts it).
package com.selrinix.selrinix_pw_sdk.ui.yape

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class YapeFragment : Hilt_YapeFragment()

@HiltViewModel
class YapeViewModel @Inject constructor() : ViewModel()
