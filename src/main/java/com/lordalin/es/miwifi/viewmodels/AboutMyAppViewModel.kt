/*
 * Works out, once at construction, which About-screen entries to show from the build flavor and
 * the user's Profile. It also exposes one single-fire event per button for the view to observe.
 * The visibility flags are plain vals, so they do not update if the profile changes later.
 */
package com.lordalin.es.miwifi.viewmodels

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer

class AboutMyAppViewModel(val profile: Profile) : BasicViewModel() {
    /**
     * Read once from the profile. All the flags below that use it keep this value.
     */
    private val modeWithoutHgu = profile.isModeWithoutHgu

    val currentProfile: Profile = profile

    val openTermsAndConditionsEvent = SingleLiveEvent<Void>()
    val openFaqsEvent = SingleLiveEvent<Void>()
    val openMiMovistarEvent = SingleLiveEvent<Void>()
    val openBp2Event = SingleLiveEvent<Void>()
    val tellMeMore = SingleLiveEvent<Void>()
    val openChileHguTips = SingleLiveEvent<Void>()

    /**
     * True only in the Chile flavor when the router manufacturer is one of the four listed HGU
     * values.
     */
    val isChileHgu =
            Flavor.isChile() && (profile.routerManufacturer == RouterManufacturer.HGU_ASKEY ||
                    profile.routerManufacturer == RouterManufacturer.HGU_MITRASTAR ||
                    profile.routerManufacturer == RouterManufacturer.HGU_ASKEY_ECONET ||
                    profile.routerManufacturer == RouterManufacturer.HGU_MITRA_ECONET)
    val miMovistarVisible = !Flavor.isBrasil() && !modeWithoutHgu
    val tcsVisible = !Flavor.isChile() && !Flavor.isColombia()
    /**
     * && binds tighter than ||. The flag is therefore true in Argentina, in Colombia, or in Brasil
     * when modeWithoutHgu is false.
     */
    val bp2TutorialVisible = Flavor.isArgentina() || (Flavor.isBrasil() && !modeWithoutHgu || Flavor.isColombia())
    /**
     * All four conditions must hold. For example, in Peru with any extender connected the flag is
     * false even when modeWithoutHgu is false.
     */
    val repeaterOfferVisible = !Flavor.isArgentina() && !modeWithoutHgu && !(Flavor.isPeru() && profile.isAnyAmpliConnected) && !Flavor.isColombia()
    val versionName: String = "1.9.80"


    fun onOpenTermsAndConditionsClicked() {
        openTermsAndConditionsEvent.call()
    }

    fun onOpenFaqsClicked() {
        openFaqsEvent.call()
    }

    fun onOpenMiMovistarClicked() {
        openMiMovistarEvent.call()
    }

    fun onOpenBp2Clicked() {
        openBp2Event.call()
    }

    fun onTellMeMoreClicked() {
        tellMeMore.call()
    }


    fun onOpenChileHguTipsClicked() {
        openChileHguTips.call()
    }
}
