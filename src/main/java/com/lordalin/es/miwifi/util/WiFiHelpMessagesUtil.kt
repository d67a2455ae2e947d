/*
 * Supplies the tip lists shown in the Wi-Fi help bottom sheets, keyed by a string screen id. All
 * tip items are built once, when an instance is constructed, by reading string resources through
 * the application context. getRecyclerData maps the id to one of the private list getters. Each
 * getter wraps the same shared item objects in a new ArrayList. Any id without a matching branch
 * gives an empty list.
 */
package com.lordalin.es.miwifi.util

import android.content.Context
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel

//This class provides the Wi-Fi tips contents that user can be navigate from the help buttons
class WiFiHelpMessagesUtil {

    /**
     * The first read of this lazy value comes from the tip initializers below, so it resolves
     * while the object is being constructed. MyWifiApplication.getAppContext() must therefore
     * return a usable context before this class is created.
     */
    val context: Context by lazy { MyWifiApplication.getAppContext() }

    //Tips contents for interference cause bottom sheet
    private val interferenceCauseTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content1))
    /**
     * Each getString call here runs once per instance. The text is fixed at construction, so a
     * language change afterwards is not seen by an existing instance.
     */
    private val interferenceCauseTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content2))
    private val interferenceCauseTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content3))
    private val interferenceCauseTip4 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content4))
    private val interferenceCauseTip5 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content5))
    private val interferenceCauseTip6 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content6))

    //Tips contents for best place bottom sheet
    private val bestPlaceTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_router_best_place_tip2_content1))
    private val bestPlaceTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_router_best_place_tip2_content2))
    private val bestPlaceTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_router_best_place_tip2_content3))

    //Tips contents for interference bottom sheet
    private val interferenceTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content1))
    private val interferenceTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content2))
    private val interferenceTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content3))
    private val interferenceTip4 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content4))
    private val interferenceTip5 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content5))
    private val interferenceTip6 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content6))
    private val interferenceTip7 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content7))
    private val interferenceTip8 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content8))

    //Tips contents for devices bottom sheet
    private val devicesTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_devices_tip4_content1))
    private val devicesTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_devices_tip4_content2))
    private val devicesTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_devices_tip4_content3))

    //Tips contents for care Wi-Fi & wire bottom sheet
    private val careTip1 = SimpleRecycleViewItemModel(context.getString(R.string.router_care_wire_tip1_content1))
    private val careTip2 = SimpleRecycleViewItemModel(context.getString(R.string.router_care_wire_tip1_content2))
    private val careTip3 = SimpleRecycleViewItemModel(context.getString(R.string.router_care_wire_tip1_content3))

    //Return the corresponding tips content according to the type
    fun getRecyclerData(screenId: String) : ArrayList<SimpleRecycleViewItemModel>{
        //Tip type ID
        //1 Wi-Fi interference
        //2 Best router location
        //3 Interference
        //4 Devices
        //9 Caring for Wi-Fi & wires
        when (screenId){
            "1" -> return interferenceCauseTips
            "2" -> return bestPlaceTips
            "3" -> return interferenceTips
            "4" -> return devicesTips
            "9" -> return careWireTips
        }
        // Ids outside the five handled values, such as "5", "8" or an empty string, fall through
        // to this line. The caller gets an empty list instead of an exception.
        return ArrayList()
    }

    /**
     * The custom getter builds a new ArrayList on every call. A caller can add to or remove from
     * the returned list without changing what later calls return, but the
     * SimpleRecycleViewItemModel elements are the same shared instances.
     */
    private val interferenceCauseTips get() = arrayListOf(
        interferenceCauseTip1,
        interferenceCauseTip2,
        interferenceCauseTip3,
        interferenceCauseTip4,
        interferenceCauseTip5,
        interferenceCauseTip6
    )

    private val bestPlaceTips get() = arrayListOf(
        bestPlaceTip1,
        bestPlaceTip2,
        bestPlaceTip3
    )

    /**
     * This is the longest list, at eight items, and is returned for id "3".
     */
    private val interferenceTips get() = arrayListOf(
        interferenceTip1,
        interferenceTip2,
        interferenceTip3,
        interferenceTip4,
        interferenceTip5,
        interferenceTip6,
        interferenceTip7,
        interferenceTip8
    )

    private val devicesTips get() = arrayListOf(
        devicesTip1,
        devicesTip2,
        devicesTip3
    )

    /**
     * This list is returned for id "9". Ids 5 to 8 have no list in this class.
     */
    private val careWireTips get() = arrayListOf(
        careTip1,
        careTip2,
        careTip3
    )

}
