/*
 * The product splash screen's view model. The screen keeps one but asks nothing of it yet.
 */
package com.bridenix.personalbanking.home2.viewmodel

import androidx.lifecycle.ViewModel

class ProductSplashViewModel : ViewModel()
