/*
 * The view model of applying for an Islamic product. The product splash screen keeps one but asks
 * nothing of it yet.
 */
package com.bridenix.personalbanking.applynewproduct.views

import androidx.lifecycle.ViewModel

class ApplyProductFabIslamicViewModel : ViewModel()
