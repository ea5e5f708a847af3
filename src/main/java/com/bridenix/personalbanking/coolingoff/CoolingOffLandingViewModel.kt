/*
 * The cooling-off landing screen's view model; the screen holds it and asks nothing of it.
 */
package com.bridenix.personalbanking.coolingoff

import androidx.lifecycle.ViewModel

class CoolingOffLandingViewModel : ViewModel()
