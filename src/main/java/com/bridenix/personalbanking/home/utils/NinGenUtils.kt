/*
 * The NIN generation journey's setup as the back end answered it, held for the journey's screens:
 * observed through its LiveData and set by NinGenerationViewModel. Removing it starts a new
 * LiveData holding nothing, so an observer added afterwards sees only the next setup.
 */
package com.bridenix.personalbanking.home.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bridenix.personalbanking.models.ninGeneration.NinGenerationSetup

object NinGenUtils {
    private var ninGenSetup = MutableLiveData<NinGenerationSetup>()

    fun getNinGenSetupLiveData(): LiveData<NinGenerationSetup> = ninGenSetup

    fun setNinGenResponse(setup: NinGenerationSetup) {
        ninGenSetup.value = setup
    }

    fun removeNinGenResponse() {
        ninGenSetup = MutableLiveData()
    }
}
