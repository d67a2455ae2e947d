/*
 * Explains the WiFi types by showing or hiding two sections of one layout, the WiFi Plus section
 * and the guest WiFi section. The caller name passed in the "CALLER_ACTIVITY" extra labels the
 * analytics events and, on the Chile flavor, picks which section stays visible. The WiFi Plus
 * section is also hidden whenever the current profile's 5G SSID is empty or matches one of two
 * fixed markers. The Brasil flavor switches the toolbar to a purple back icon and a black title.
 */
package com.lordalin.es.miwifi.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.Profile
import customViews.TextViewMovistarRegular

class WiFiTypesExplanationScreen : AppCompatActivity() {
    private var screenName: String? = null
    /**
     * Read once, when the activity object is constructed; the SSID check in onCreate dereferences
     * it with !!, so a null profile makes onCreate throw.
     */
    private val currentProfile: Profile? = MyWifiApplication.getCurrentProfile()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_explanation)
        val wifiPlusLayout: RelativeLayout = findViewById(R.id.rlWifiPlusContent)
        val guestWifiLayout: RelativeLayout = findViewById(R.id.wifi_guest_content)
        val extras = intent.extras
        // The activity must be started with extras, or the !! throws; a missing "CALLER_ACTIVITY"
        // key only leaves screenName null.
        screenName = extras!!.getString("CALLER_ACTIVITY")
        val titleToolbar: TextViewMovistarRegular = findViewById(R.id.toolbar_title)
        AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
        if (Flavor.isBrasil()) {
            val backButton: ImageView = findViewById(R.id.backButton)
            backButton.setImageDrawable(resources.getDrawable(R.drawable.ic_action_back_purple))
            titleToolbar.setTextColor(resources.getColor(R.color.black))
        }
        if (Flavor.isChile()) {
            // On Chile, a caller of "WiFiPlusFaq" or "WiFiFaq" keeps only the WiFi Plus section
            // and "GuestWiFiFaq" keeps only the guest section; any other caller keeps both.
            if (screenName == "WiFiPlusFaq" || screenName == "WiFiFaq") {
                guestWifiLayout.visibility = View.GONE
            } else if (screenName == "GuestWiFiFaq") {
                wifiPlusLayout.visibility = View.GONE
            }
        }
        // Hide the WiFi Plus section when there is no usable 5G SSID
        if (currentProfile!!.getWifi5G().getWifiSsid() == "**SSID**" || currentProfile.getWifi5G().getWifiSsid()
                .isEmpty() || currentProfile.getWifi5G().getWifiSsid() == "**NOSHEIT**"
        ) {
            // This runs after the Chile branch, so it can also hide WiFi Plus for a "WiFiPlusFaq"
            // caller, which may leave neither section visible.
            wifiPlusLayout.visibility = View.GONE
        }
    }

    fun goBack(view: View?) {
        // Uses the same screenName as the screen-view event, so the back click is logged under the
        // caller that opened this screen.
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
        onBackPressed()
        finish()
    }
}
