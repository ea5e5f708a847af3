/*
 * Home screen for the logged-in customer flow. On creation it makes sure a push token is
 * registered, either by sending the stored one or by fetching a new one from Huawei or Firebase.
 * It also requests the app permissions and closes itself when a LOGIN event arrives on the app
 * bus. The pending-notification fetch runs once per process through DskDataHolder flags, from
 * onCreate after the splash screen or later from onResume. Activity results and back presses are
 * passed to the nav host's first child fragment. Denied SMS and phone permissions can be asked for
 * again through a custom dialog.
 */
package com.bridenix.personalbanking.dsk.views

import Ta.b_2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLocationManager
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.dsk.CallSignUtils
import com.bridenix.personalbanking.dsk.CallsignListener
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.stores.CommonDataApiStore
import com.bridenix.personalbanking.stores.PushApiStore
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil
import com.bridenix.personalbanking.utils.GHmsUtils
import com.bridenix.personalbanking.utils.PermissionUtils
import com.bridenix.personalbanking.utils.makeStatusBarTransparent
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

import i6.a_2

class LoginCustomerHomeActivity : AbstractDaggerActivity() {
	private val TAG = LoginCustomerHomeActivity::class.java.simpleName
	private var mLocationManager: PbLocationManager? = null

	private fun getContentView(): Int {
		return R.layout.dsk_home_activity
	}

	override fun isUplift():Boolean {
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		updateLocale(this)

		super.onCreate(savedInstanceState)

		setContentView(getContentView())

		val statusBarView = findViewById<View>(R.id.status_bar_view)
		statusBarView.makeStatusBarTransparent()
		enableBackNavigation()

		// With a stored token, only the server registration is repeated. Without one, getPushToken
		// fetches a token, and its callback stores it and then calls updateToken itself.
		val device_token: String? = SessionContext.getDeviceToken()
		if(device_token!=null && !device_token.isEmpty()){
			updateToken()
		}
		else
			getPushToken();

		// All permissions are requested together under PERMISSION_CODE. The answers come back in
		// onRequestPermissionsResult.
		if(!PermissionUtils.hasPermissions(this,*PermissionUtils.PERMISSIONS) )
			ActivityCompat.requestPermissions(this, PermissionUtils.PERMISSIONS, PermissionUtils.PERMISSION_CODE)
		setRxBusForLogin()
	window.navigationBarColor = ContextCompat.getColor(this,R.color.literal_button_color)
	// This runs only when online and arriving from the splash screen.
	// callFetchPendingNotifications clears isFromSplashScreen, so a recreated activity skips this
	// block. The progress dialog is shown only for migrated callsign users, and the listener
	// callbacks hide it.
	if (!SessionContext.isOffline &&  DskDataHolder.isFromSplashScreen) {
			if(SessionContext.isCallSignMigrated())
				showProgresDialog()
			callFetchPendingNotifications()
		}
		val notificationLoad = intent?.extras?.get("notificationURL")
		// Either of the two Islamic-product deep links prefetches the ISLAMIC_PRODUCT_GROUP static
		// data. The result is cached under "islamic_products" whether or not the map holds that
		// key, so the cached value can be null.
		if ("fabmb://applyforislamicproduct_auth" == notificationLoad
			|| "fabmb://applyforislamicproduct" == notificationLoad
		) {
			CommonDataApiStore.fetchStaticDataWithKey("ISLAMIC_PRODUCT_GROUP",{
				val islamicProducts = it.staticMasterDataMap?.get("ISLAMIC_PRODUCT_GROUP") as List<*>?
				AppCache.addToAppCache("islamic_products", islamicProducts)
			},null,null)

		}
		FABSharedPref.saveString(FABSharedPref.KEY_STAFF_ID,"NO")
	}


	private fun callFetchPendingNotifications() {
		// Setting isFetchPendingRequestCalled stops onResume from starting a second fetch.
		DskDataHolder.isFetchPendingRequestCalled = true
		DskDataHolder.isFromSplashScreen = false
		// "is_callsign_not" defaults to false when the intent lacks it.
		val isCallSign = intent.getBooleanExtra("is_callsign_not", false)

		(application as FABApplication).fetchPendingNotifications(isCallSign,this@LoginCustomerHomeActivity,
			object : CallsignListener {
				override fun onCsSuccess() {
					runOnUiThread {
						hideProgressDialog()
					}
					// The dialog is hidden twice: once right away on the UI thread and again 200
					// ms later from the main looper. A failure uses 100 ms instead.
					Handler(Looper.getMainLooper()).postDelayed(Runnable {
						hideProgressDialog()
					}, 200)
				}

				override fun onCsFailure(error: ErrorInfo) {
					Handler(Looper.getMainLooper()).postDelayed(Runnable {
						hideProgressDialog()
					}, 100)

					runOnUiThread {
						hideProgressDialog()
					}
					// Only this error code leads to another screen. Every other failure just
					// dismisses the progress dialog.
					if (error.code == "TELEPHONIC_CALL_ONGOING") {
						CommonUtils.launchTelephonicErrorScreen(this@LoginCustomerHomeActivity)
					}
				}
			})

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		val navHostFragment =
			supportFragmentManager.findFragmentById(R.id.root_nav_host)
		navHostFragment?.let {
			// Results are passed on only when the first child fragment is a LoginHomeFragment.
			// Otherwise they stop after super.
			if(it.childFragmentManager.fragments[0] is LoginHomeFragment){
				(it.childFragmentManager.fragments[0] as LoginHomeFragment).onActivityResult(
						requestCode,
						resultCode,
						data
				)
			}
		}
	}
	/**
	 * onNavBackPressed is always called on a listener fragment. If onNavBackPress then returns
	 * true, the press is consumed. Otherwise the default back handling runs.
	 */
	override fun onBackPressed() {
		supportFragmentManager.findFragmentById(R.id.root_nav_host)?.let { fragment ->
			if(fragment.childFragmentManager.fragments[0] is NavBackClickListener){
				(fragment.childFragmentManager.fragments[0] as NavBackClickListener).apply {
					onNavBackPressed()
					if(onNavBackPress()){
						return
					}
				}
			}
		}
		super.onBackPressed()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == PermissionUtils.PERMISSION_CODE) {
				if (grantResults.isNotEmpty()) {
					// The index i pairs each permission with its own entry in grantResults. Only
					// RECEIVE_SMS and CALL_PHONE get a follow-up.
					for (i in permissions.indices) {
						if (permissions[i] == Manifest.permission.RECEIVE_SMS) {
							requestPermissionRational(
									grantResults[i],
									Manifest.permission.RECEIVE_SMS, getString(R.string.on_boarding_grant_sms_permission_message))
						} else if ((permissions[i] == Manifest.permission.CALL_PHONE)) {
							requestPermissionRational(
									grantResults[i],
									Manifest.permission.CALL_PHONE, getString(R.string.on_boarding_grant_phone_permission_message))
						}
					}
				}
		}
	}

	@SuppressLint("InflateParams")
	private fun requestPermissionDialog(permission: String, dialogMsg: String) {
		val inflater = LayoutInflater.from(this)
		val view = inflater.inflate(R.layout.sure_to_delete_alert, null)
		val allowPermission = view.findViewById<PbTextView>(R.id.tv_main_alert_title)
		allowPermission.text = getString(R.string.permission_required)
		val permissionMessage = view.findViewById<PbTextView>(R.id.tv_main_alert_msg)
		permissionMessage.text = dialogMsg

		val cancel = view.findViewById<PbTextView>(R.id.tv_neutral)
		cancel.text = getString(R.string.cancel)
		val settings = view.findViewById<PbTextView>(R.id.tv_positive)
		settings.text = getString(R.string.settings)
		val sureToDeleteAlert = CustomAlertDialogWithIconsUtil.getSureToDeleteAlertMessage(view)
		sureToDeleteAlert.setIconResource(R.drawable.fab_location_icon)
		cancel.setOnClickListener {
			sureToDeleteAlert.dismiss()
		}
		settings.setOnClickListener {
			sureToDeleteAlert.dismiss()
			this.requestPermissions(arrayOf(permission), PermissionUtils.PERMISSION_CODE)
		}
		sureToDeleteAlert.show(this)
	}
	private fun requestPermissionRational(grantResult: Int, permission: String,dialogMsg: String) {
		// The dialog appears only for a denial where the system still allows asking. After "don't
		// ask again", shouldShowRequestPermissionRationale returns false and nothing is shown.
		if (grantResult != PackageManager.PERMISSION_GRANTED) {
			if (shouldShowRequestPermissionRationale(permission)) {
				requestPermissionDialog(permission,dialogMsg)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// These cache and preference values are reset on every resume, including when returning
		// from other screens.
		AppCache.addToAppCache("IS_SERVER_DOWN",false)
		FABSharedPref.saveBoolean("SHOW_CARD_ACTIVATION", true)
		FABSharedPref.saveBoolean("IS_COB_CALLED", false)
		// This catches the case where onCreate skipped the fetch, for example when not coming from
		// the splash screen. It runs at most once because callFetchPendingNotifications sets the
		// flag.
		if (!DskDataHolder.isFetchPendingRequestCalled && !SessionContext.isOffline) {
			callFetchPendingNotifications()
		}

		val callSignUtils = CallSignUtils
		// A stored callsign SDK error is reported and its diagnostics are sent, then it is
		// cleared. Each error is therefore posted only once.
		if (callSignUtils.callsignSdkError != null) {
			postCallsignErrorToServerBackground()
			postCallsignDiagnosticData()
			callSignUtils.callsignSdkError = null
		}
	}

	private fun isLoginFlow(): Boolean {
		// Returns true when the saved app state equals "ACTIVATED", compared without regard to
		// case.
		val isLogin =  "ACTIVATED".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE),true)
		return isLogin
	}

	private fun setRxBusForLogin() {
		val bus = (application as FABApplication).bus()
		// The subscription finishes this activity when Event.LOGIN is posted. Other values are
		// ignored. It is handed to setDisposable.
		val login = ia.k_2.from(bus.toObservable()).I(b_2.b()).y(ka.a_2.a())
		val dispose= login.E{
			if (it is Event) {
				val event = it
				if (event == Event.LOGIN) finish()
			}
		}
		setDisposable(dispose)
	}
	private fun getPushToken() {
		// Huawei services are used when available; otherwise the token comes from Firebase. On a
		// failed Firebase task the token stays unset and updateToken is not called.
		if(GHmsUtils.isHuaweiServiceAvailable(this))
			getHuaweiPushToken()
		else
			FirebaseMessaging.getInstance().token
				.addOnCompleteListener { task ->
					if (!task.isSuccessful) {
						PbLogger.i(TAG, "Fetching FCM registration token failed", task.exception)
						return@addOnCompleteListener
					}
					// Get new FCM registration token
					PbLogger.i("FCM Token", task.result)
					val token: String = task.result
					SessionContext.setDeviceToken(token)
					updateToken()
				}
	}
	private fun getHuaweiPushToken() {
		// The Handler binds to the calling thread's looper, which is the main thread when called
		// from onCreate. That makes the token save and updateToken run there, while the blocking
		// getToken call runs on the new thread.
		val handler = Handler()
		object : Thread() {
			override fun run() {
				try {
					var appId = ""
					val agConnectServicesConfig =
						a_2.b(this@LoginCustomerHomeActivity)
					// The app ID is read from the "client/app_id" config entry. If that is empty,
					// a fixed literal is used instead.
					val configAppId = agConnectServicesConfig.a("client/app_id")
					if(!TextUtils.isEmpty(configAppId)){
						appId = configAppId
						PbLogger.e("Huawei Push Kit:","Accepted from AGConnectServicesConfig:"+appId)
					}
					else{
						PbLogger.e("Huawei Push Kit:","Accepted from build config:"+"YOUR_HMS_APP_ID")
						appId = "YOUR_HMS_APP_ID"
					}
					val token = HmsInstanceId.getInstance(this@LoginCustomerHomeActivity).getToken(appId, "HCM")
					// save push token
					handler.post {
						SessionContext.setDeviceToken(token)
						updateToken()
					}
				} catch (e: ApiException) {
					PbLogger.e("Huawei Push Exception: ", e.message)
					e.printStackTrace()
				}
			}
		}.start()
	}
	/**
	 * Sends the push token to whichever push server GHmsUtils.getPushServer picks for this device.
	 */
	private fun updateToken() {
		val pushApiStore = PushApiStore()
		val hmsUtil = GHmsUtils.getPushServer(this)
		pushApiStore.updatePushToken(hmsUtil)
	}
}
