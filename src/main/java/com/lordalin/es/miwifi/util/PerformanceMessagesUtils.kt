package com.lordalin.es.miwifi.util

import android.content.Context
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import com.lordalin.es.miwifi.models.WiFiTipViewItemModel
import com.lordalin.es.miwifi.service.NetworkServicesAccess

/**
 * Class that represents performance messages.
 *
 * @property speedTestMessages Array list of simple text items <br>
 *                             Used for storing messages which related with performance.
 * @property context - application context used to load the message texts.
 *
 * @see SimpleRecycleViewItemModel
 * @see getSpeedTestResultStrings
 */
class PerformanceMessagesUtils {
    private var speedTestMessages = ArrayList<SimpleRecycleViewItemModel>()
    /**
     * Must stay declared above the string fields. Initializers run in declaration order, and the
     * first getString forces this lazy during construction, so the application context has to
     * exist before this class is created. All texts are read once at that point and keep that
     * locale.
     */
    val context: Context by lazy {
        MyWifiApplication.getAppContext()
    }

    // Message text for performance quality
    private val musicStreaming = context.getString(R.string.music_streaming)
    private val internetNavigation = context.getString(R.string.internet_navigation)
    private val standardVideoStreaming = context.getString(R.string.standard_video_streaming)
    private val hdVideoCalls = context.getString(R.string.hd_video_calls)
    private val hdVideoStreaming = context.getString(R.string.hd_video_streaming)
    private val playOnline = context.getString(R.string.play_online)
    private val ultraHdStreaming = context.getString(R.string.ultra_hd_video_streaming)

    // Message text for Wi-Fi band tips
    private val wifiTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_band_info_1))
    private val wifiTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_band_info_2))
    private val wifiTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_band_info_3))
    private val wifiTip4 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_band_info_4))

    // Message text for Wifi plus band tips
    private val wifiPlusTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_plus_band_info_1))
    private val wifiPlusTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_plus_band_info_2))
    private val wifiPlusTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_plus_band_info_3))

    // Message text for Wi-Fi band answers
    private val wifiAnswer1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_band_answer_1))
    private val wifiAnswer2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_band_answer_2))

    // Message text for "Let's check some details"
    private val wifiHelp1 = WiFiTipViewItemModel("1",context.getString(R.string.wifi_help_tip_1))
    private val wifiHelp2 = WiFiTipViewItemModel("2",context.getString(R.string.wifi_help_tip_2))
    private val wifiHelp3 = WiFiTipViewItemModel("3",context.getString(R.string.wifi_help_tip_3))
    private val wifiHelp4 = WiFiTipViewItemModel("4",context.getString(R.string.wifi_help_tip_4))

    private val wifiHelp5 = WiFiTipViewItemModel("5",context.getString(R.string.wifi_help_tip_5))
    private val wifiHelp6 = WiFiTipViewItemModel("6",context.getString(R.string.wifi_help_tip_6))
    private val wifiHelp7 = WiFiTipViewItemModel("7",context.getString(R.string.wifi_help_tip_7))
    private val wifiHelp8 = WiFiTipViewItemModel("8",context.getString(R.string.wifi_help_tip_8))

    // Message text for router help tips
    private val routerHelp1 = WiFiTipViewItemModel("9", context.getString(R.string.wifi_help_router_tip_1))
    /**
     * Router tip ids continue from 9 after the eight help tips, so ids stay distinct across both
     * lists.
     */
    private val routerHelp2 = WiFiTipViewItemModel("10", context.getString(R.string.wifi_help_router_tip_2))
    private val routerHelp3 = WiFiTipViewItemModel("11", context.getString(R.string.wifi_help_router_tip_3))

    /**
     * Based on the download speed adds the matching performance messages and returns them.
     *
     * @param downloadSpeed - Device download speed.
     * @return Returns array list of simple text items.<br>
     */
    fun getSpeedTestResultStrings(downloadSpeed: Double): ArrayList<SimpleRecycleViewItemModel> {
        speedTestMessages = ArrayList()
        when {
            // Negative speeds land here. NaN fails every test below and falls through to the else
            // branch.
            downloadSpeed < 3.0 -> {
                speedTestMessages.add(0, SimpleRecycleViewItemModel(musicStreaming))
                speedTestMessages.add(1, SimpleRecycleViewItemModel(internetNavigation))
            }
            // Both ends are inclusive: exactly 3.0 and 6.0 take this branch, so the next one only
            // sees speeds above 6.0 up to 20.0.
            downloadSpeed in 3.0..6.0 -> {
                speedTestMessages.add(0, SimpleRecycleViewItemModel(standardVideoStreaming))
                speedTestMessages.add(1, SimpleRecycleViewItemModel(musicStreaming))
                speedTestMessages.add(2, SimpleRecycleViewItemModel(hdVideoCalls))
                speedTestMessages.add(3, SimpleRecycleViewItemModel(internetNavigation))
            }
            // Same items as the 3.0..6.0 list, except that HD streaming replaces standard video
            // streaming.
            downloadSpeed <= 20.0 -> {
                speedTestMessages.add(0, SimpleRecycleViewItemModel(hdVideoStreaming))
                speedTestMessages.add(1, SimpleRecycleViewItemModel(musicStreaming))
                speedTestMessages.add(2, SimpleRecycleViewItemModel(hdVideoCalls))
                speedTestMessages.add(3, SimpleRecycleViewItemModel(internetNavigation))
            }
            // Speeds above 20.0 up to 50.0 inclusive add playOnline. A speed of 50.0 still lists
            // HD streaming, while 50.01 gets Ultra HD instead.
            downloadSpeed <= 50.0 -> {
                speedTestMessages.add(0, SimpleRecycleViewItemModel(hdVideoStreaming))
                speedTestMessages.add(1, SimpleRecycleViewItemModel(musicStreaming))
                speedTestMessages.add(2, SimpleRecycleViewItemModel(playOnline))
                speedTestMessages.add(3, SimpleRecycleViewItemModel(hdVideoCalls))
                speedTestMessages.add(4, SimpleRecycleViewItemModel(internetNavigation))
            }
            else -> {
                speedTestMessages.add(0, SimpleRecycleViewItemModel(ultraHdStreaming))
                speedTestMessages.add(1, SimpleRecycleViewItemModel(musicStreaming))
                speedTestMessages.add(2, SimpleRecycleViewItemModel(playOnline))
                speedTestMessages.add(3, SimpleRecycleViewItemModel(hdVideoCalls))
                speedTestMessages.add(4, SimpleRecycleViewItemModel(internetNavigation))
            }
        }

        // Returns the list this instance holds rather than a copy, so edits made by the caller act
        // on the same object.
        return speedTestMessages
    }

    /**
     * Get [RssiQuality] value based on [rssi] value.
     *
     * @param rssi Negative integer value for enumerate RSSI quality.
     * @return Returns value represented by the [RssiQuality] enum.
     *
     * @see RssiQuality
     */
    fun getRssiQuality(rssi: Int): RssiQuality {
        // Placeholder only: every branch of both whens below assigns a new value.
        var quality = RssiQuality.OPTIMAL_QUALITY

        // Compared with the exact string "WifiPlus". Any other connection value uses the second
        // set of thresholds.
        if (NetworkServicesAccess.getCurrentConnection() == "WifiPlus") {
            // WifiPlus: -76 or lower is bad, -75 to -66 is medium, and -65 and above is optimal.
            when (rssi) {
                in Int.MIN_VALUE..-76 -> quality = RssiQuality.BAD_QUALITY
                in -75..-66 -> quality = RssiQuality.MEDIUM_QUALITY
                else -> quality = RssiQuality.OPTIMAL_QUALITY
            }
        } else {
            // Other connections cut higher: -72 or lower is bad, -71 to -65 is medium, and -64 and
            // above is optimal. For example, -74 is medium on WifiPlus but bad here.
            when (rssi) {
                in Int.MIN_VALUE..-72 -> quality = RssiQuality.BAD_QUALITY
                in -71..-65 -> quality = RssiQuality.MEDIUM_QUALITY
                else -> quality = RssiQuality.OPTIMAL_QUALITY
            }
        }

        return quality
    }

    /**
     * Wi-Fi band tips.
     *
     * @see SimpleRecycleViewItemModel
     */
    fun getWiFiTips(): ArrayList<SimpleRecycleViewItemModel> = arrayListOf(
        wifiTip1,
        wifiTip2,
        wifiTip3,
        wifiTip4
    )

    /**
     * Wi-Fi plus band tips.
     *
     * @see SimpleRecycleViewItemModel
     * @see PerformanceMessagesUtils.getWiFiTips
     */
    fun getWiFiPlusTips(): ArrayList<SimpleRecycleViewItemModel> = arrayListOf(
        wifiPlusTip1,
        wifiPlusTip2,
        wifiPlusTip3
    )

    /**
     * Wi-Fi band answers.
     *
     * @see SimpleRecycleViewItemModel
     * @see PerformanceMessagesUtils.getWiFiTips
     */
    fun getWiFiAnswers(): ArrayList<SimpleRecycleViewItemModel> = arrayListOf(
        wifiAnswer1,
        wifiAnswer2
    )

    /**
     * Wi-Fi help tips "Let's check some details".
     *
     * @see WiFiTipViewItemModel
     */
    fun getWiFiHelpTips(): ArrayList<WiFiTipViewItemModel> = arrayListOf(
        wifiHelp1,
        wifiHelp2,
        wifiHelp3,
        wifiHelp4,
        wifiHelp5,
        wifiHelp6,
        wifiHelp7,
        wifiHelp8
    )

    /**
     * Router help tips.
     *
     * @see WiFiTipViewItemModel
     */
    fun getRouterHelpTips(): ArrayList<WiFiTipViewItemModel> = arrayListOf(
        routerHelp1,
        routerHelp2,
        routerHelp3
    )
}
