/*
 * Backs a product splash screen activity built on AbstractActivity, and receives location updates
 * by implementing PbLocationManager's listener interface. The only behavior defined here is the
 * location callback, which turns each update into a yes/no flag. The other fields hold views, view
 * models, image-load flags and journey settings. Each starts as null, false or zero until other
 * code assigns it.
 */
package com.bridenix.personalbanking.home2.screen

import android.annotation.SuppressLint
import android.location.Location
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean
import com.bridenix.personalbanking.applynewproduct.views.ApplyProductFabIslamicViewModel
import com.bridenix.personalbanking.applynewproduct.views.ApplyProductFabViewModel
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.PbLocationManager
import com.bridenix.personalbanking.common.views.shimmer.ShimmerFrameLayout
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.home2.model.AllProductSplashParam
import com.bridenix.personalbanking.home2.viewmodel.ProductSplashViewModel
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.google.android.material.tabs.TabLayout

/**
 * Turns off the lint check that warns about activities acting as their own splash screen instead
 * of using the platform splash screen API.
 */
@SuppressLint("CustomSplashScreen")
class ProductSplashScreenTemplate2Activity : AbstractActivity(),
    PbLocationManager.PbLocationListener {

    private lateinit var viewModel: ProductSplashViewModel
    private lateinit var params: AllProductSplashParam
    private var bottomMessage: PbTextView? = null
    private var isStaff: Boolean = false
    private var dummyImage: ImageView? = null
    private var applyProductBeanCard: ApplyProductBean? = null
    private var pbLocationManager: PbLocationManager? = null
    private var btnContinue: PbButton? = null
    private var headerTxt: PbTextView? = null
    private var selectedSubProduct: StaticData? = null
    private var tabView: View? = null
    private var viewModelFab: ApplyProductFabViewModel? = null
    var applicationId: String? = null
    private var viewModelFabIslamic: ApplyProductFabIslamicViewModel? = null
    private var dummyImageIslamic: ImageView? = null
    private var valueCard = 0
    private var isLocationReceived = false
    private var shimmerBannerImage: ShimmerFrameLayout? = null
    private var transactionsTab: TabLayout? = null
    /**
     * All three callbacks have empty bodies, so a TabLayout using this listener does nothing when
     * a tab is selected, unselected or reselected.
     */
    private var tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
    private var rcvSpecialOfferList: RecyclerView? = null
    private var journeyType: DocumentScanJourneyFlow? = null
    private var   locationPermissionStatus: Int = 0
    private var topImage: ImageView? = null
    /**
     * Each of the two images has its own flag, so one can be marked loaded while the other is
     * still pending; both start false.
     */
    private var convImageLoaded = false
    private var islamicImageLoaded = false
    private var shimmerViewContainer: ShimmerFrameLayout? = null
    private var countryCode: String? = null
    private var imgClose: ImageView? = null
    private var inAppDialogSaveRetrieve: DialogFragment? = null
    private var resetPilJourney = false

    /**
     * The flag tracks only the latest callback. A non-null location sets it true, and a later call
     * with null sets it false again. The exception argument is never read.
     */
    override fun updateCurrentLocation(location: Location?, exception: Exception?) {
        isLocationReceived = location != null
    }

}
