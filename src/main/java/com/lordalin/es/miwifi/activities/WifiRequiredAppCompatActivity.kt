package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.Constants

/**
 * Base of the screens that show the router's data: each time one shows, the phone must still be
 * on the WiFi of the current profile. Otherwise the user goes back to the splash, or, where the
 * flavour has an offline mode, the screen shows the stored data greyed out (offlineMode).
 * Every screen started from here carries the offline flag on.
 */
open class WifiRequiredAppCompatActivity : BaseActivity() {

    companion object {
        @JvmField
        val permissionList = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @JvmField
    protected var offlineMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offlineMode = intent.getBooleanExtra("arg_offline_mode", false)
    }

    override fun onResume() {
        super.onResume()
        checkWifiAndProfile()
    }

    override fun startActivity(intent: Intent) {
        intent.putExtra("arg_offline_mode", offlineMode)
        super.startActivity(intent)
    }

    fun replaceFragment(fragment: Fragment, containerId: Int) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    private fun showGreyStatusBar() {
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.even_lighter_gray2)
    }

    /** Returns false only after handing over to another screen. */
    fun checkWifiAndProfile(): Boolean {
        if (!NetworkServicesAccess.isWifiEnabled()) {
            if (!Constants.OFFLINE_MODE_ACTIVATE) {
                val intent = Intent(this, PinkWifiDisabledSplashScreen::class.java)
                intent.putExtra("HAS_SAVED_PROFILE", PreferencesStorage.getNumberOfProfiles() >= 1)
                startActivity(intent)
                return false
            }
            offlineMode = true
            showGreyStatusBar()
            return true
        }
        val currentProfile = MyWifiApplication.getCurrentProfile()
        val connectionInfo = NetworkServicesAccess.getCurrentWifiInformation()?.connectionInfo
        val currentSsid = connectionInfo?.ssid ?: ""
        if ((!Constants.OFFLINE_MODE_ACTIVATE && connectionInfo == null) || currentProfile == null) {
            Log.d(javaClass.simpleName, "Could not get current wifi or profile. Back to splash")
            backToSplash()
            return false
        } else if (Constants.OFFLINE_MODE_ACTIVATE && (connectionInfo == null || !isConnectedToCurrentProfile(currentProfile, currentSsid))) {
            offlineMode = true
            showGreyStatusBar()
        } else if (!isConnectedToCurrentProfile(currentProfile, currentSsid)) {
            Log.d(javaClass.simpleName, "Profile mismatch. Back to splash")
            backToSplash()
            return false
        }
        return true
    }

    private fun backToSplash() {
        val i = Intent(MyWifiApplication.getAppContext(), SplashActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    /** The SSID the system reports is wrapped in quotes. */
    private fun isConnectedToCurrentProfile(profile: Profile, ssid: String): Boolean {
        if (ssid.length <= 3 || profile.normalWifi.wifiSsid == null) {
            return false
        }
        val ssidCleaned = ssid.substring(1, ssid.length - 1)
        return ssidCleaned.equals(profile.normalWifi.wifiSsid, true)
                || ssidCleaned.equals(profile.wifi5G?.wifiSsid, true)
                || profile.basePortList.any {
                    ssidCleaned.equals(it.normalWifi.wifiSsid, true) || ssidCleaned.equals(it.wifiPlus.wifiSsid, true)
                }
    }
}
