/*
 * Shows the device map: a central router button, five expanding wave rings and six device-category
 * bubbles whose size tier and count badge follow the counts Devices reports. onCreate finds the
 * views, loads the animations, wires the listeners and the drawer, and schedules the last-update
 * label. onResume calls loadContent, which picks online or offline mode, draws the router and
 * rebuilds every bubble AnimatorSet; onPostResume then starts the enter sets and the waves.
 * refreshAllData does its network work in an AsyncTask: the bubbles shrink before it,
 * doInBackground reconnects, scans or re-reads router Wi-Fi settings, and onPostExecute reruns
 * loadContent before growing the bubbles again.
 */
package com.lordalin.es.miwifi.activities;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ActionMode;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.logic.DeepLinkEngine;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.task.FingScanTask;
import com.lordalin.es.miwifi.task.WaveLandingResizeAsyncTask;
import com.lordalin.es.miwifi.util.Constants;
import com.lordalin.es.miwifi.util.LastRefreshTimeUtil;
import com.lordalin.es.miwifi.util.Logtrust;

import customViews.SwipeDismissTouchListener;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConnectedMapMainLanding extends WifiRequiredAppCompatActivity implements OptionsMenu.MenuListener {
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_GALLERY_IMAGE = 2;
    /**
     * Request code checked in onActivityResult: a RESULT_OK reply carrying this code triggers a
     * full refreshAllData.
     */
    static final int REQUEST_ONBOARDING = 3;
    /**
     * Public static flag that other code can set. onPostResume reads it and clears it at once, so
     * the 6000 ms snackbar tip appears only once for each time the flag is set.
     */
    public static boolean recentlyChangedSSIDorPass;
    private final static String LOG = "ConnectedMapMainLanding";
    public ActionMode actionMode;
    Button basePortCount;
    private WaveLandingResizeAsyncTask waveAnim;
    /**
     * One infinitely repeating size animator per wave ring. initWaves recreates each one together
     * with its AnimatorSet, and pauseWavesAnimation ends them directly so the rings stop drawn at
     * their final value.
     */
    ValueAnimator waveAnim1;
    ValueAnimator waveAnim2;
    ValueAnimator waveAnim3;
    ValueAnimator waveAnim4;
    ValueAnimator waveAnim5;
    /**
     * The five ring views that setWaveParams resizes, fades and repositions on every animation
     * frame.
     */
    View wave1;
    View wave2;
    View wave3;
    View wave4;
    View wave5;
    ImageButton laptop;
    ImageButton phone;
    ImageButton tv;
    ImageButton domotic;
    ImageButton videogames;
    ImageButton other;
    /**
     * Count badges whose text loadContent sets from the same per-category totals that choose each
     * bubble's size tier.
     */
    Button laptopCount;
    Button phoneCount;
    Button tvCount;
    Button domoticCount;
    Button videogamesCount;
    Button otherCount;
    /**
     * Loaded once in initAnimationObjects. The mapStatus pair loads the same resources as the map
     * pair but as separate objects, and refreshAllData uses it to fade the status labels in and
     * out.
     */
    AnimationSet fadeInAnimation;
    AnimationSet fadeOutAnimation;
    AnimationSet mapFadeInAnimation;
    AnimationSet mapFadeOutAnimation;
    AnimationSet mapStatusFadeInAnimation;
    AnimationSet mapStatusFadeOutAnimation;
    /**
     * These start as empty sets so that startWavesAnimation, pauseWavesAnimation and the cancel
     * calls in initWaves never meet null before the first initWaves builds the real ones.
     */
    AnimatorSet wave01Set = new AnimatorSet();
    AnimatorSet wave02Set = new AnimatorSet();
    AnimatorSet wave03Set = new AnimatorSet();
    AnimatorSet wave04Set = new AnimatorSet();
    AnimatorSet wave05Set = new AnimatorSet();
    /**
     * Built, but not started, by the bubble*ShowAnim methods. loadContent rebuilds them from the
     * current counts; onPostResume and the refresh task's onPostExecute start them.
     */
    AnimatorSet bubbleLaptopEnterSet;
    AnimatorSet bubblePhoneEnterSet;
    AnimatorSet bubbleTVEnterSet;
    AnimatorSet bubbleDomoticEnterSet;
    AnimatorSet bubbleVideogamesEnterSet;
    AnimatorSet bubbleOtherEnterSet;
    /**
     * Built by the bubble*HideAnim methods. onPause and the refresh task's onPreExecute start them
     * to shrink every bubble back to zero size.
     */
    AnimatorSet bubbleLaptopExitSet;
    AnimatorSet bubblePhoneExitSet;
    AnimatorSet bubbleTVExitSet;
    AnimatorSet bubbleDomoticExitSet;
    AnimatorSet bubbleVideogamesExitSet;
    AnimatorSet bubbleOtherExitSet;
    /**
     * Display metrics captured in onCreate. Their widthPixels sets the largest wave size, 1.5
     * times the screen width, and the divisor for the wave's alpha fade.
     */
    DisplayMetrics dm;
    /**
     * Set on the first focus gain after each onResume and cleared again by onResume; no other code
     * in this class reads it.
     */
    private boolean mAnimationExecuted = false;
    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Copies of each bubble container's layout params, taken once in initUIObjects. The show and
     * hide animators set a new top margin on these copies every frame and reassign them to the
     * container.
     */
    RelativeLayout.LayoutParams rlLaptopPar;
    RelativeLayout.LayoutParams rlPhonePar;
    RelativeLayout.LayoutParams rlTVPar;
    RelativeLayout.LayoutParams rlDomoticPar;
    RelativeLayout.LayoutParams rlVideogamesPar;
    RelativeLayout.LayoutParams rlOtherPar;
    RelativeLayout rlLaptop;
    RelativeLayout rlPhone;
    RelativeLayout rlTV;
    RelativeLayout rlDomotic;
    RelativeLayout rlVideogames;
    RelativeLayout rlOther;
    RelativeLayout rlLaptopCount;
    RelativeLayout rlPhoneCount;
    RelativeLayout rlTVCount;
    RelativeLayout rlDomoticCount;
    RelativeLayout rlVideogamesCount;
    RelativeLayout rlOtherCount;
    RelativeLayout rlBasePortCount;
    RelativeLayout mapLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private String pictureImagePath = "";
    private DrawerLayout mDrawerLayout;
    private View mLeftDrawerView;
    private TextView tvMapState;
    private TextView tvMapStateDevices;
    private TextView tvMapStateUpdated;
    private CoordinatorLayout coordinatorLayout;
    private String screenName;
    /**
     * True when the profile reports running without the home router. It switches counting to
     * generic connection types, locks the drawer closed, changes the router drawing and makes
     * refresh run a device scan.
     */
    private boolean modeWithoutHgu = false;
    /**
     * Set by setIsConnectedToWhatWifi after a successful online check and read by ensureConnected
     * to choose which SSID to rejoin.
     */
    private boolean isConnectedTo24Wifi = false;
    private boolean connectedToSecond5g = false;
    private boolean isConnectedToWifiPlus = false;

    /**
     * Created fresh in every onStart and placed in the left drawer; the online and offline UI
     * methods update its mode only when it already exists.
     */
    private OptionsMenu optionsMenu;

    private Profile currentProfile;

    /**
     * Created in loadContent right before showOffLineModeUI, which needs it. It closes on a swipe,
     * on a 5 s timer, or in onDestroy through dismissDialogs.
     */
    private Dialog offlineModeDialog;

    /**
     * Repeater-found dialog built in loadContent; dismissDialogs closes it if it is still showing
     * when the activity is destroyed.
     */
    private Dialog hardwareFoundDialog;

    private ImageButton btnRouter;

    private ImageButton menuButtonTop;

    private ImageButton infoButton;

    private ImageButton fingDevicesButton;

    /**
     * Started in onCreate only when a profile exists, which is why onDestroy checks it for null
     * before calling shutdownNow.
     */
    private ScheduledExecutorService updateLastRefreshTimeExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connected_map_main_landing);

        // The application-level profile drives everything below; without it neither the router nor
        // the Wi-Fi checks can be drawn or run.
        currentProfile = MyWifiApplication.getCurrentProfile();

        // With no profile the activity restarts from SplashActivity in a new, cleared task. A
        // deep-link intent has its action and data copied across so the link is still handled, and
        // finishAffinity closes this task's activities.
        if (currentProfile == null) {
            Log.d(LOG, "Current profile is null");
            //we lost/need to refresh the current profile data
            FirebaseCrashlytics.getInstance().log("Profile is null");
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent shortcutIntent = getIntent();
            if (DeepLinkEngine.isDeepLink(shortcutIntent)) {
                intent.setAction(shortcutIntent.getAction());
                intent.setData(shortcutIntent.getData());
            }
            startActivity(intent);
            finishAffinity();
        } else {
            if (currentProfile.isModeWithoutHgu()) {
                this.modeWithoutHgu = true;
            }
            // In router mode, the stored connected BSSID is overwritten with the main Wi-Fi BSSID
            // whenever the two differ, so later code treats the main network as the one in use.
            if (!modeWithoutHgu && !currentProfile.getConnectedBssid().equals(currentProfile.getNormalWifi().getBssid())) {
                Log.d("Android_Q", "ConnectedBSSID changed");
                currentProfile.setConnectedBssid(currentProfile.getNormalWifi().getBssid());
            }
            // Screen name used as the page name in every analytics call from this activity; it
            // differs between router mode and modeWithoutHgu.
            screenName = modeWithoutHgu ? "SW4UDeviceMap" : "DeviceMap";
            // User properties: the size of getDescos, the number of stored profiles, and the
            // blocked-device count, taken as the size of the filter called with only its last flag
            // true.
            AnalyticsManager.setProperty("pairing", String.valueOf(Devices.getInstance().getDescos().size()));
            AnalyticsManager.setProperty("routerCount", String.valueOf(PreferencesStorage.getNumberOfProfiles()));
            AnalyticsManager.setProperty("BLOCKED_DEVICE"
                    , String.valueOf(Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, false, true).size()));
            dm = getResources().getDisplayMetrics();
            AnalyticsManager.sendScreenViewEvent(screenName, this.getClass().getSimpleName());
            // offlineMode here is whatever the inherited field holds at creation time; loadContent
            // and checkOffLineAndConnect recompute it later.
            if (offlineMode) {
                AnalyticsManager.sendEvent(screenName);
                AnalyticsManager.setProperty("SW_MODE", "OFFLINE");
            } else {
                AnalyticsManager.setProperty("SW_MODE", "ONLINE");
            }

            // Order matters: views must be found before listeners attach to them and before the
            // drawer toggle is built, because its constructor reads mDrawerLayout.
            initUIObjects();

            initAnimationObjects();

            initListeners();

            // The drawer starts unlocked; further down, modeWithoutHgu locks it closed so only
            // router mode can open the menu.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, mLeftDrawerView);
            mDrawerLayout.setFocusableInTouchMode(false);
            // Registered as a drawer listener so its overridden callbacks receive every drawer
            // event.
            mDrawerToggle = new MainActionBarDrawerToggle();
            mDrawerLayout.addDrawerListener(mDrawerToggle);

            // The task runs on the executor's own thread, first immediately and then every 5
            // minutes, and posts the text update to the UI thread. Exceptions there are swallowed
            // so a failed update does not affect later ones.
            updateLastRefreshTimeExecutor = Executors.newSingleThreadScheduledExecutor();
            updateLastRefreshTimeExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tvMapStateUpdated.setText(getResources().getString(R.string.last_update, LastRefreshTimeUtil.getLastRefreshString(Devices.getInstance().getLastRefreshTimeStamp())));
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }, 0, 5, TimeUnit.MINUTES);

            // Tags sent with the menu-access log event; modeWithoutHgu logs the OTT action and an
            // extra analytics event, router mode the plain one.
            Map<String, String> connectedDevicesTags = Devices.getInstance().getConnectedDevicesTags();

            if (currentProfile != null) {
                if (modeWithoutHgu) {
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mLeftDrawerView);
                    // Logtrust
                    Logtrust.log(Logtrust.Action.MAIN_MENU_ACCESS_OTT, connectedDevicesTags);
                    AnalyticsManager.sendEvent(screenName);
                } else {
                    Logtrust.log(Logtrust.Action.MAIN_MENU_ACCESS, connectedDevicesTags);
                }
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The enter sets are built by loadContent during onResume, which runs before onPostResume,
        // so they carry the current counts and the staggered show delays of 1000 to 1700 ms.
        bubbleLaptopEnterSet.start();
        bubblePhoneEnterSet.start();
        bubbleTVEnterSet.start();
        bubbleDomoticEnterSet.start();
        bubbleVideogamesEnterSet.start();
        bubbleOtherEnterSet.start();

        // Resumes waves that onPause paused, or starts any set that is not running.
        startWavesAnimation();

        // The flag is cleared before the snackbar is shown, so a second resume does not show the
        // tip again.
        if (recentlyChangedSSIDorPass){
            recentlyChangedSSIDorPass = false;
            Snackbar.make(coordinatorLayout, getString(R.string.snackbar_tip_01), 6000).show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the first focus gain after a resume changes the flag; later gains are ignored until
        // onResume clears it again.
        if (hasFocus && !mAnimationExecuted) {
            Log.d(LOG, "mAnimationExecuted=" + mAnimationExecuted);

            mAnimationExecuted = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new OptionsMenu is created on every start so it reflects the current offlineMode, and
        // it replaces whatever fragment sat in the drawer container.
        this.optionsMenu = OptionsMenu.newInstance(false, offlineMode);
        replaceFragment(optionsMenu, mLeftDrawerView.getId());
    }


    @Override
    public void onResume() {
        super.onResume();

        // loadContent must run before the tutorial branch and before onPostResume, because it
        // builds the bubble sets that both of them start.
        loadContent();

        // After the base-port tutorial, the sets are rebuilt with a 100 ms show delay and hide
        // delays of 1000 to 1700 ms, then a refresh begins. Its onPreExecute starts those exit
        // sets, so each bubble pops in, shrinks in turn, and grows again when the refresh
        // finishes.
        if (PreferencesStorage.getComingFromBpTutorial()) {
            PreferencesStorage.setComingFromBpTutorial(false);

            bubbleLaptopShowAnim(100);
            bubbleLaptopHideAnim(1200);
            bubblePhoneShowAnim(100);
            bubblePhoneHideAnim(1000);
            bubbleTVShowAnim(100);
            bubbleTVHideAnim(1400);
            bubbleDomoticShowAnim(100);
            bubbleDomoticHideAnim(1100);
            bubbleVideogamesShowAnim(100);
            bubbleVideogamesHideAnim(1500);
            bubbleOtherShowAnim(100);
            bubbleOtherHideAnim(1700);

            refreshAllData();
        }
        // Reset so that the next focus gain counts as the first one after this resume.
        mAnimationExecuted = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Shrinks every bubble and pauses the waves; on return, onPostResume starts the enter sets
        // and resumes the waves.
        bubblePhoneExitSet.start();
        bubbleLaptopExitSet.start();
        bubbleTVExitSet.start();
        bubbleDomoticExitSet.start();
        bubbleVideogamesExitSet.start();
        bubbleOtherExitSet.start();

        pauseWavesAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise the whole task moves to the background
        // instead of finishing, so the map activity and its state are kept.
        if (mDrawerLayout.isDrawerOpen(mLeftDrawerView)) {
            mDrawerLayout.closeDrawers();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Rebuilds the five wave animations from scratch. Old sets are cancelled and fresh animators
     * are created on every call, because waveAnimInit adds an update listener each time and
     * reusing an animator would stack listeners. Both the online and offline UI setups call this,
     * so every loadContent restarts the waves.
     */
    private void initWaves() {
        wave1 = findViewById(R.id.drw_wave1);
        wave2 = findViewById(R.id.drw_wave2);
        wave3 = findViewById(R.id.drw_wave3);
        wave4 = findViewById(R.id.drw_wave4);
        wave5 = findViewById(R.id.drw_wave5);

        wave01Set.cancel();
        wave02Set.cancel();
        wave03Set.cancel();
        wave04Set.cancel();
        wave05Set.cancel();

        wave01Set = new AnimatorSet();
        wave02Set = new AnimatorSet();
        wave03Set = new AnimatorSet();
        wave04Set = new AnimatorSet();
        wave05Set = new AnimatorSet();

        // Each ring grows from 0 to 1.5 times the screen width over 3 s; on a screen 1080 px wide
        // that is 0 to 1620 px.
        waveAnim1 = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5)).setDuration(3000);
        waveAnim2 = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5)).setDuration(3000);
        waveAnim3 = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5)).setDuration(3000);
        waveAnim4 = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5)).setDuration(3000);
        waveAnim5 = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5)).setDuration(3000);

        // Start delays step by 600 ms across the 3000 ms period, so the five rings are evenly
        // spaced and a new one begins every 600 ms.
        waveAnimInit(0, wave01Set, waveAnim1, wave1);
        waveAnimInit(600, wave02Set, waveAnim2, wave2);
        waveAnimInit(1200, wave03Set, waveAnim3, wave3);
        waveAnimInit(1800, wave04Set, waveAnim4, wave4);
        waveAnimInit(2400, wave05Set, waveAnim5, wave5);

        startWavesAnimation();
    }

    /**
     * Pauses each running set and ends its inner animator, which jumps to its end value.
     * setWaveParams then draws that ring at full size with alpha 1 - 1620/1620 = 0, so no
     * half-grown ring stays visible while paused.
     */
    private void pauseWavesAnimation() {
        if (wave01Set.isRunning()) {
            wave01Set.pause();
            waveAnim1.end();
        }
        if (wave02Set.isRunning()) {
            wave02Set.pause();
            waveAnim2.end();
        }
        if (wave03Set.isRunning()) {
            wave03Set.pause();
            waveAnim3.end();
        }
        if (wave04Set.isRunning()) {
            wave04Set.pause();
            waveAnim4.end();
        }
        if (wave05Set.isRunning()) {
            wave05Set.pause();
            waveAnim5.end();
        }
    }

    /**
     * A set that still reports running, as a paused one does, is resumed so its place in the
     * stagger is kept; any other set is started, which applies its start delay again.
     */
    private void startWavesAnimation() {
        if (wave01Set.isRunning()) {
            wave01Set.resume();
        } else {
            wave01Set.start();
        }

        if (wave02Set.isRunning()) {
            wave02Set.resume();
        } else {
            wave02Set.start();
        }

        if (wave03Set.isRunning()) {
            wave03Set.resume();
        } else {
            wave03Set.start();
        }

        if (wave04Set.isRunning()) {
            wave04Set.resume();
        } else {
            wave04Set.start();
        }

        if (wave05Set.isRunning()) {
            wave05Set.resume();
        } else {
            wave05Set.start();
        }
    }

    /**
     * Must run before initListeners and before any animation is built or started, because every
     * view field used later is assigned only here.
     */
    private void initUIObjects() {
        coordinatorLayout = findViewById(R.id.mapCoordinator);
        mapLayout = findViewById(R.id.mapLayout);
        btnRouter = (ImageButton) findViewById(R.id.btnCentralRouter);
        tvMapState = (TextView) findViewById(R.id.tvMapState);
        tvMapStateDevices = (TextView) findViewById(R.id.tvMapStateDevices);
        tvMapStateUpdated = (TextView) findViewById(R.id.tvMapStateUpdated);

        mySwipeRefreshLayout = findViewById(R.id.swipe);

        menuButtonTop = (ImageButton) findViewById(R.id.menuButtonTop);
        infoButton = (ImageButton) findViewById(R.id.info_button);
        fingDevicesButton = (ImageButton) findViewById(R.id.fing_devices_button);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        mLeftDrawerView = findViewById(R.id.mapCoordinator_left_frame);

        rlLaptop = (RelativeLayout) findViewById(R.id.rlBtnMapComputers);
        // A separate params object copied from the container's current layout params; the laptop
        // show and hide animators change its top margin every frame.
        rlLaptopPar = new RelativeLayout.LayoutParams(rlLaptop.getLayoutParams());
        laptop = (ImageButton) findViewById(R.id.btn_map_computers);
        laptopCount = (Button) findViewById(R.id.laptopCount);
        rlLaptopCount = (RelativeLayout) findViewById(R.id.rlLaptopCount);

        rlPhone = (RelativeLayout) findViewById(R.id.rlBtnMapPhone);
        rlPhonePar = new RelativeLayout.LayoutParams(rlPhone.getLayoutParams());
        phone = (ImageButton) findViewById(R.id.btn_map_phone);
        phoneCount = (Button) findViewById(R.id.phoneCount);
        rlPhoneCount = (RelativeLayout) findViewById(R.id.rlPhoneCount);

        rlTV = (RelativeLayout) findViewById(R.id.rlBtnMapTV);
        rlTVPar = new RelativeLayout.LayoutParams(rlTV.getLayoutParams());
        tv = (ImageButton) findViewById(R.id.btn_map_tv);
        tvCount = (Button) findViewById(R.id.tvCount);
        rlTVCount = (RelativeLayout) findViewById(R.id.rlTVCount);

        rlDomotic = (RelativeLayout) findViewById(R.id.rlBtnMapDomotic);
        rlDomoticPar = new RelativeLayout.LayoutParams(rlDomotic.getLayoutParams());
        domotic = (ImageButton) findViewById(R.id.btn_map_domotic);
        domoticCount = (Button) findViewById(R.id.domoticCount);
        rlDomoticCount = (RelativeLayout) findViewById(R.id.rlDomoticCount);

        rlVideogames = (RelativeLayout) findViewById(R.id.rlBtnMapVideogames);
        rlVideogamesPar = new RelativeLayout.LayoutParams(rlVideogames.getLayoutParams());
        videogames = (ImageButton) findViewById(R.id.btn_map_videogames);
        videogamesCount = (Button) findViewById(R.id.videogamesCount);
        rlVideogamesCount = (RelativeLayout) findViewById(R.id.rlVideogamesCount);

        rlOther = (RelativeLayout) findViewById(R.id.rlBtnMapOther);
        rlOtherPar = new RelativeLayout.LayoutParams(rlOther.getLayoutParams());
        other = (ImageButton) findViewById(R.id.btn_map_other);
        otherCount = (Button) findViewById(R.id.otherCount);
        rlOtherCount = (RelativeLayout) findViewById(R.id.rlOtherCount);

        rlBasePortCount = (RelativeLayout) findViewById(R.id.rlRepeaterCount);
        basePortCount = (Button) findViewById(R.id.repeaterCount);

        // In the Brasil flavor without the home router, the menu button is hidden and the info and
        // device-scan buttons are shown in its place.
        if(Flavor.isBrasil() && modeWithoutHgu){
            menuButtonTop.setVisibility(View.GONE);
            infoButton.setVisibility(View.VISIBLE);
            fingDevicesButton.setVisibility(View.VISIBLE);
        }
    }

    private void initAnimationObjects() {
        // The cast requires each animation resource to have a set as its root element; any other
        // root type would throw ClassCastException here.
        fadeInAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fade_out);
        mapFadeInAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.map_fade_in);
        mapFadeOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.map_fade_out);
        mapStatusFadeInAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.map_fade_in);
        mapStatusFadeOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.map_fade_out);
    }

    /**
     * Configures the ring but does not start it: the animator repeats forever, each frame resizes
     * the view through setWaveParams, and the set carries the start delay that staggers this ring.
     */
    private void waveAnimInit(final int startDelay, final AnimatorSet set, final ValueAnimator waveAnim, final View wave) {
        waveAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setWaveParams(wave, (int) animation.getAnimatedValue());
            }
        });

        set.setStartDelay(startDelay);
        set.play(waveAnim);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new AnimatorListenerAdapter() {

        });
    }

    /**
     * Grows a ring to animatedValue pixels square, fades it linearly, and raises its top margin by
     * half its size so its centre stays 365 dp from the top. On a 3.0 density screen 1080 px wide,
     * wavePos is 1095 px; at 810 the ring is 810 px, alpha is 1 - 810/1620 = 0.5, and the margin
     * is 1095 - 405 = 690 px, leaving the centre at 1095 px.
     */
    private void setWaveParams(View wave, int animatedValue) {
        int wavePos = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                365, getResources().getDisplayMetrics());

        wave.getLayoutParams().height = animatedValue;
        wave.getLayoutParams().width = animatedValue;
        wave.setAlpha((float) (1 - (double) animatedValue / (dm.widthPixels * 1.5)));

        // A new params object is built from the resized one, so the horizontal-centre rule is
        // added on every frame to keep the ring centred.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wave.getLayoutParams());
        lp.setMargins(0, (int) (wavePos - ((double) animatedValue * 0.5)), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wave.setLayoutParams(lp);
        wave.requestLayout();
    }

    /**
     * Builds the laptop enter set but does not start it. startDelay is in
     * milliseconds. The device count is read here at build time, so the set must be rebuilt after
     * counts change, which loadContent does. Each call replaces bubbleLaptopEnterSet.
     */
    private void bubbleLaptopShowAnim(int startDelay) {
        // rlAnim moves the whole bubble container away from the router: its value, taken as dp,
        // drives the container's right padding and an extra top margin.
        ValueAnimator rlAnim = ValueAnimator.ofInt(0, 225).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At 225 dp on a 2.0 density screen, the right padding is 450 * 0.8 = 360 px and
                // the top margin is 680 px plus 450 / 3.5 = 128 px, giving 808 px.
                rlLaptop.setPadding(1, 1, (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.8f), 1);

                rlLaptopPar.setMargins(0, (int)(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        340, getResources().getDisplayMetrics()))
                        + (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 3.5f), 0, 0);

                rlLaptop.setLayoutParams(rlLaptopPar);
                rlLaptop.requestLayout();
            }
        });

        // Router mode counts with filterDevicesByWhatYouWant; modeWithoutHgu replaces that count
        // with the generic connection-type list, matching the badge text that loadContent sets.
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.COMPUTER, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.COMPUTER).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        // Size tier in dp from the count: 0 devices gives 0, so the bubble stays hidden; 1 or 2
        // give 45; 3 or 4 give 72; 5 or more give 95. For 4 devices neither the < 3 nor the > 4
        // test holds, so the final branch picks 72.
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(0, 45).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,45).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(0, 95).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,95).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(0, 72).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,72).setDuration(150);
        }

        // The icon is kept square at the tier size with padding a quarter of it; at 72 dp on a 2.0
        // density screen that is 144 px with 36 px padding on each side.
        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                laptop.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                laptop.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                laptop.setPadding(padding, padding, padding, padding);
                laptop.requestLayout();

            }
        });

        // The badge's top margin is a ninth of the icon size, for example 144 / 9 = 16 px.
        // ALIGN_END is added again to each new params object so the badge stays at the icon's end
        // edge.
        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlLaptopCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_computers);
                rlLaptopCount.setLayoutParams(lp);
                rlLaptopCount.requestLayout();
            }
        });


        // play is called once per animator without before, after or with, so all three run
        // together after the start delay, 150 ms each under a linear interpolator.
        bubbleLaptopEnterSet = new AnimatorSet();
        bubbleLaptopEnterSet.setStartDelay(startDelay);
        bubbleLaptopEnterSet.play(rlAnim);
        bubbleLaptopEnterSet.play(rlBGAnim);
        bubbleLaptopEnterSet.play(countAnim);
        bubbleLaptopEnterSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * This mirrors the show animation, running from the tier size down to 0 over 150ms. startDelay
     * is again in milliseconds.
     */
    private void bubbleLaptopHideAnim(int startDelay) {
        // rlAnim runs from 225 down to 0 and pulls the container back with its own factors, which
        // are not the exact inverse of the show step.
        ValueAnimator rlAnim = ValueAnimator.ofInt(225, 0).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The margin is 405 dp in pixels minus (88 - px(value) / 2.55), where 88 is raw
                // pixels. On a 2.0 density screen at 225 that is 810 - (88 - 176) = 898 px; at 0
                // it is 810 - 88 = 722 px.
                rlLaptop.setPadding(1, 1, (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,

                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.5f), 1);
                rlLaptopPar.setMargins(0, (int)(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        405, getResources().getDisplayMetrics()))
                        - (88-(int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 2.55f)), 0, 0);
                rlLaptop.setLayoutParams(rlLaptopPar);
                rlLaptop.requestLayout();
            }
        });

        ValueAnimator rlBGAnim, countAnim;
        // loadContent builds the show and hide sets one after the other, so the tier read here
        // matches the one the show set was built with.
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.COMPUTER, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.COMPUTER).size();
        }

        // Same tiers as the show animation, reversed: each size animator starts at 45, 72 or 95 dp
        // and ends at 0, and a count of 0 stays at 0.
        if (deviceQuantity== 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(45, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(45,0).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(95, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(95,0).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(72, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(72,0).setDuration(150);
        }


        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                laptop.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                laptop.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                laptop.setPadding(padding, padding, padding, padding);
                laptop.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlLaptopCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_computers);
                rlLaptopCount.setLayoutParams(lp);
                rlLaptopCount.requestLayout();
            }
        });

        bubbleLaptopExitSet = new AnimatorSet();
        bubbleLaptopExitSet.setStartDelay(startDelay);
        bubbleLaptopExitSet.play(rlAnim);
        bubbleLaptopExitSet.play(rlBGAnim);
        bubbleLaptopExitSet.play(countAnim);
        bubbleLaptopExitSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Same structure as the laptop show animation, but the container gets left padding of 0.97
     * times the value and its top margin shrinks below 340 dp, moving the phone bubble up as it
     * opens.
     */
    private void bubblePhoneShowAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(0, 225).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                rlPhone.setPadding((int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,

                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.97f), 1, 1, 1);

                // On a 2.0 density screen at 225, the margin is 680 - 450 / 4.5 = 680 - 100 = 580
                // px.
                rlPhonePar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        340, getResources().getDisplayMetrics()))
                        - (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 4.5f), 0, 0);

                rlPhone.setLayoutParams(rlPhonePar);
                rlPhone.requestLayout();
            }
        });

        // The count source follows the laptop animation: the filter in router mode, the generic
        // connection-type list in modeWithoutHgu.
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.PHONE, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.PHONE).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        // Tiers as elsewhere: 0 devices give 0 dp, 1 or 2 give 45, 3 or 4 give 72, 5 or more give
        // 95.
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(0, 45).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,45).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(0, 95).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,95).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(0, 72).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,72).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phone.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                phone.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                phone.setPadding(padding, padding, padding, padding);
                phone.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlPhoneCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_phone);
                rlPhoneCount.setLayoutParams(lp);
                rlPhoneCount.requestLayout();
            }
        });

        // The phone enter set; onPostResume and the refresh task's onPostExecute start it after
        // loadContent has rebuilt it.
        bubblePhoneEnterSet = new AnimatorSet();
        bubblePhoneEnterSet.setStartDelay(startDelay);
        bubblePhoneEnterSet.play(rlAnim);
        bubblePhoneEnterSet.play(rlBGAnim);
        bubblePhoneEnterSet.play(countAnim);
        bubblePhoneEnterSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Reverse animation for the phone bubble with its own geometry: left padding 0.82 times the
     * value, and a top margin of 225 dp plus (118 - 0.65 * value) dp.
     */
    private void bubblePhoneHideAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(225, 0).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                rlPhone.setPadding((int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,

                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.82f), 1, 1, 1);
                // The cast applies to the animated value before the multiply. At 225 the second
                // term is 118 - 146.25 = -28.25 dp, so on a 2.0 density screen the margin is 450 -
                // 56 = 394 px; at 0 it is 450 + 236 = 686 px.
                rlPhonePar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        225, getResources().getDisplayMetrics()))
                        + (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (118 - (int) animation.getAnimatedValue() * 0.65f), getResources().getDisplayMetrics()), 0, 0);
                rlPhone.setLayoutParams(rlPhonePar);
                rlPhone.requestLayout();
            }
        });

        ValueAnimator rlBGAnim, countAnim;
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.PHONE, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.PHONE).size();
        }

        // The starting size of each shrink matches the tier the phone show set grew to, since both
        // read the same count.
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(45, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(45,0).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(95, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(95,0).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(72, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(72,0).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phone.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                phone.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                phone.setPadding(padding, padding, padding, padding);
                phone.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlPhoneCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_phone);
                rlPhoneCount.setLayoutParams(lp);
                rlPhoneCount.requestLayout();
            }
        });

        bubblePhoneExitSet = new AnimatorSet();
        bubblePhoneExitSet.setStartDelay(startDelay);
        bubblePhoneExitSet.play(rlAnim);
        bubblePhoneExitSet.play(rlBGAnim);
        bubblePhoneExitSet.play(countAnim);
        bubblePhoneExitSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * TV bubble: left padding half the value, and a top margin of 340 dp plus px(value) / 2.55, so
     * it moves down as it opens.
     */
    private void bubbleTVShowAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(0, 225).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlTV.setPadding((int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,

                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.5f), 1, 1, 1);

                // At 225 on a 2.0 density screen: 680 + 450 / 2.55, truncated to 176, gives 856
                // px.
                rlTVPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        340, getResources().getDisplayMetrics()))
                        + (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 2.55f), 0, 0);

                rlTV.setLayoutParams(rlTVPar);
                rlTV.requestLayout();
            }
        });

        // The count source is switched for modeWithoutHgu exactly as in the other bubble
        // animations.
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.TV, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.TV).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(0, 45).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,45).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(0, 95).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,95).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(0, 72).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,72).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                tv.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                tv.setPadding(padding, padding, padding, padding);
                tv.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlTVCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_tv);
                rlTVCount.setLayoutParams(lp);
                rlTVCount.requestLayout();
            }
        });

        bubbleTVEnterSet = new AnimatorSet();
        bubbleTVEnterSet.setStartDelay(startDelay);
        bubbleTVEnterSet.play(rlAnim);
        bubbleTVEnterSet.play(rlBGAnim);
        bubbleTVEnterSet.play(countAnim);
        bubbleTVEnterSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * TV hide: left padding 0.4 times the value, and a margin of 410 dp minus (88 - px(value) /
     * 2.55), with 88 in raw pixels.
     */
    private void bubbleTVHideAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(225, 0).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlTV.setPadding((int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,

                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.4f), 1, 1, 1);

                // On a 2.0 density screen the margin runs from 820 - (88 - 176) = 908 px at 225
                // down to 820 - 88 = 732 px at 0.
                rlTVPar.setMargins(0, (int)(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        410, getResources().getDisplayMetrics()))
                        - (88-(int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 2.55f)), 0, 0);
                rlTV.setLayoutParams(rlTVPar);
                rlTV.requestLayout();
            }
        });

        // Both TV sets read the same count, so the exit set shrinks from the tier the enter set
        // reached.
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.TV, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.TV).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(45, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(45,0).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(95, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(95,0).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(72, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(72,0).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                tv.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                tv.setPadding(padding, padding, padding, padding);
                tv.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlTVCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_tv);
                rlTVCount.setLayoutParams(lp);
                rlTVCount.requestLayout();
            }
        });

        bubbleTVExitSet = new AnimatorSet();
        bubbleTVExitSet.setStartDelay(startDelay);
        bubbleTVExitSet.play(rlAnim);
        bubbleTVExitSet.play(rlBGAnim);
        bubbleTVExitSet.play(countAnim);
        bubbleTVExitSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Domotic bubble: left padding equal to the full value in pixels, while the top margin grows
     * by only a twentieth of it.
     */
    private void bubbleDomoticShowAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(0, 225).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlDomotic.setPadding((int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,

                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())), 1, 1, 1);
                // The integer division happens after the cast. At 225 on a 2.0 density screen, the
                // margin is 680 + 450 / 20 = 680 + 22 = 702 px.
                rlDomoticPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        340, getResources().getDisplayMetrics()))
                        + (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 20, 0, 0);
                rlDomotic.setLayoutParams(rlDomoticPar);
                rlDomotic.requestLayout();
            }
        });

        // Count source switched for modeWithoutHgu as in the other bubble animations.
        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.DOMOTIC, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.DOMOTIC).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(0, 45).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,45).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(0, 95).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,95).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(0, 72).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,72).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                domotic.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                domotic.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                domotic.setPadding(padding, padding, padding, padding);
                domotic.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlDomoticCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_domotic);
                rlDomoticCount.setLayoutParams(lp);
                rlDomoticCount.requestLayout();
            }
        });

        bubbleDomoticEnterSet = new AnimatorSet();
        bubbleDomoticEnterSet.setStartDelay(startDelay);
        bubbleDomoticEnterSet.play(rlAnim);
        bubbleDomoticEnterSet.play(rlBGAnim);
        bubbleDomoticEnterSet.play(countAnim);
        bubbleDomoticEnterSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Domotic hide: full-value left padding again, and a margin of 345 dp plus (22 - px(value /
     * 12)).
     */
    private void bubbleDomoticHideAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(225, 0).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlDomotic.setPadding((int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())), 1, 1, 1);

                // value / 12 is integer division in dp and 22 is raw pixels. At 225 the dp term is
                // 18, so on a 2.0 density screen the margin is 690 + (22 - 36) = 676 px; at 0 it
                // is 712 px.
                rlDomoticPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        345, getResources().getDisplayMetrics()))
                        + (22 - (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue()/12, getResources().getDisplayMetrics())), 0, 0);

                rlDomotic.setLayoutParams(rlDomoticPar);
                rlDomotic.requestLayout();
            }
        });

        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.DOMOTIC, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.DOMOTIC).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(45, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(45,0).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(95, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(95,0).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(72, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(72,0).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                domotic.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                domotic.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                domotic.setPadding(padding, padding, padding, padding);

                domotic.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlDomoticCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_domotic);
                rlDomoticCount.setLayoutParams(lp);
                rlDomoticCount.requestLayout();
            }
        });

        bubbleDomoticExitSet = new AnimatorSet();
        bubbleDomoticExitSet.setStartDelay(startDelay);
        bubbleDomoticExitSet.play(rlAnim);
        bubbleDomoticExitSet.play(rlBGAnim);
        bubbleDomoticExitSet.play(countAnim);
        bubbleDomoticExitSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Videogames bubble: right padding equal to the value, and a top margin that shrinks below 340
     * dp by a fifth of it, so the bubble moves up as it opens.
     */
    private void bubbleVideogamesShowAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(0, 225).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlVideogames.setPadding(1, 1, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())), 1);
                // At 225 on a 2.0 density screen: 680 - 450 / 5 = 680 - 90 = 590 px.
                rlVideogamesPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        340, getResources().getDisplayMetrics()))
                        - (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 5, 0, 0);
                rlVideogames.setLayoutParams(rlVideogamesPar);
                rlVideogames.requestLayout();
            }
        });

        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.VIDEOGAMES, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.VIDEOGAMES).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(0, 45).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,45).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(0, 95).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,95).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(0, 72).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,72).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                videogames.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                videogames.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                videogames.setPadding(padding, padding, padding, padding);
                videogames.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlVideogamesCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_videogames);
                rlVideogamesCount.setLayoutParams(lp);
                rlVideogamesCount.requestLayout();
            }
        });

        bubbleVideogamesEnterSet = new AnimatorSet();
        bubbleVideogamesEnterSet.setStartDelay(startDelay);
        bubbleVideogamesEnterSet.play(rlAnim);
        bubbleVideogamesEnterSet.play(rlBGAnim);
        bubbleVideogamesEnterSet.play(countAnim);
        bubbleVideogamesEnterSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Videogames hide: right padding equal to the value, and a margin of 328 dp plus (22 -
     * px(value / 11)).
     */
    private void bubbleVideogamesHideAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(225, 0).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlVideogames.setPadding(1, 1, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())), 1);
                // At 225, 225 / 11 truncates to 20 dp, so on a 2.0 density screen the margin is
                // 656 + (22 - 40) = 638 px; at 0 it is 678 px.
                rlVideogamesPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        328, getResources().getDisplayMetrics()))
                        + (22 - (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue()/11, getResources().getDisplayMetrics())), 0, 0);
                rlVideogames.setLayoutParams(rlVideogamesPar);
                rlVideogames.requestLayout();
            }
        });

        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.VIDEOGAMES, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.VIDEOGAMES).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(45, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(45,0).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(95, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(95,0).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(72, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(72,0).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                videogames.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                videogames.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                videogames.setPadding(padding, padding, padding, padding);

                videogames.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlVideogamesCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_videogames);
                rlVideogamesCount.setLayoutParams(lp);
                rlVideogamesCount.requestLayout();

            }
        });

        bubbleVideogamesExitSet = new AnimatorSet();
        bubbleVideogamesExitSet.setStartDelay(startDelay);
        bubbleVideogamesExitSet.play(rlAnim);
        bubbleVideogamesExitSet.play(rlBGAnim);
        bubbleVideogamesExitSet.play(countAnim);
        bubbleVideogamesExitSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Other bubble: right padding 0.05 times the value, and a margin reduced below 340 dp by
     * px(value) / 1.8.
     */
    private void bubbleOtherShowAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(0, 225).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlOther.setPadding(1, 1, (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.05f), 1);
                // At 225 on a 2.0 density screen: 680 - 450 / 1.8 = 680 - 250 = 430 px.
                rlOtherPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        340, getResources().getDisplayMetrics()))
                        - (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) / 1.8f), 0, 0);
                rlOther.setLayoutParams(rlOtherPar);
                rlOther.requestLayout();
            }
        });

        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.OTHER, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.OTHER).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(0, 45).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,45).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(0, 95).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,95).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(0, 72).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,72).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                other.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                other.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                other.setPadding(padding, padding, padding, padding);
                other.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlOtherCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_other);
                rlOtherCount.setLayoutParams(lp);
                rlOtherCount.requestLayout();
            }
        });

        bubbleOtherEnterSet = new AnimatorSet();
        bubbleOtherEnterSet.setStartDelay(startDelay);
        bubbleOtherEnterSet.play(rlAnim);
        bubbleOtherEnterSet.play(rlBGAnim);
        bubbleOtherEnterSet.play(countAnim);
        bubbleOtherEnterSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Other hide uses the same margin formula as the phone hide, 225 dp plus (118 - 0.65 * value)
     * dp, with right padding 0.35 times the value.
     */
    private void bubbleOtherHideAnim(int startDelay) {
        ValueAnimator rlAnim = ValueAnimator.ofInt(225, 0).setDuration(150);

        rlAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlOther.setPadding(1, 1, (int) ((TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics())) * 0.35f), 1);
                // On a 2.0 density screen the margin runs from 394 px at 225 to 686 px at 0, as in
                // the phone case.
                rlOtherPar.setMargins(0, (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        225, getResources().getDisplayMetrics()))
                        + (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (118 - (int) animation.getAnimatedValue() * 0.65f), getResources().getDisplayMetrics()), 0, 0);
                rlOther.setLayoutParams(rlOtherPar);
                rlOther.requestLayout();
            }
        });

        int deviceQuantity = Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.OTHER, true, true, true, false).size();

        if(modeWithoutHgu) {
            deviceQuantity = Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.OTHER).size();
        }

        ValueAnimator rlBGAnim, countAnim;
        if (deviceQuantity == 0) {
            rlBGAnim = ValueAnimator.ofInt(0, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(0,0).setDuration(150);
        } else if (deviceQuantity < 3) {
            rlBGAnim = ValueAnimator.ofInt(45, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(45,0).setDuration(150);
        } else if (deviceQuantity > 4) {
            rlBGAnim = ValueAnimator.ofInt(95, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(95,0).setDuration(150);
        } else{
            rlBGAnim = ValueAnimator.ofInt(72, 0).setDuration(150);
            countAnim = ValueAnimator.ofInt(72,0).setDuration(150);
        }

        rlBGAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                other.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                other.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 4;
                other.setPadding(padding, padding, padding, padding);
                other.requestLayout();

            }
        });

        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlOtherCount.getLayoutParams());
                lp.setMargins(0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) animation.getAnimatedValue(), getResources().getDisplayMetrics()) / 9,  0, 0);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.btn_map_other);
                rlOtherCount.setLayoutParams(lp);
                rlOtherCount.requestLayout();
            }
        });

        bubbleOtherExitSet = new AnimatorSet();
        bubbleOtherExitSet.setStartDelay(startDelay);
        bubbleOtherExitSet.play(rlAnim);
        bubbleOtherExitSet.play(rlBGAnim);
        bubbleOtherExitSet.play(countAnim);
        bubbleOtherExitSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Both listeners use views assigned in initUIObjects, so this must run after it.
     */
    private void initListeners() {

        // A router tap logs the click, sends a pop-up event and opens MyNewRouter.
        btnRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Logtrust
                Logtrust.log(Logtrust.Action.LANDING_HGU_CLICK, null);

                AnalyticsManager.sendPopUpEvent(screenName, "Routers");
                startActivity(new Intent(ConnectedMapMainLanding.this, MyNewRouter.class));
            }
        });

        // Pull-to-refresh sends two analytics events, then runs the same refresh as the refresh
        // button and the onboarding result.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        AnalyticsManager.sendSimpleClickEvent(screenName, "RefreshPull");
                        AnalyticsManager.sendEvent("RefreshPull");
                        refreshAllData();
                    }
                }
        );
    }

    /**
     * Click entry point that receives the tapped View and delegates to refreshAllData.
     */
    public void refreshAllDataButton(View view) {
        refreshAllData();
    }

    /**
     * Disables the top buttons and the router button while the task runs; onPostExecute enables
     * them again, so none of them can start a second refresh mid-run.
     */
    private void refreshAllData() {
        Log.d(LOG, "onRefresh()");

        if(Flavor.isChile()) findViewById(R.id.refresh_button).setEnabled(false);
        menuButtonTop.setEnabled(false);
        infoButton.setEnabled(false);
        fingDevicesButton.setEnabled(false);
        // Online, the state line shows the everything-ok text with a fade-in; offline, both labels
        // are blanked and the state line is hidden.
        tvMapStateDevices.startAnimation(mapStatusFadeInAnimation);

        if(!offlineMode) {
            tvMapState.setVisibility(View.VISIBLE);
            tvMapState.setText(getResources().getString(R.string.everything_ok));
            tvMapState.startAnimation(mapStatusFadeInAnimation);
        } else {
            tvMapStateDevices.setText("");
            tvMapState.setText("");
            tvMapState.setVisibility(View.INVISIBLE);
        }

        // The last-update label fades out for the duration of the refresh and fades back in from
        // onPostExecute.
        tvMapStateUpdated.startAnimation(mapStatusFadeOutAnimation);
        btnRouter.setEnabled(false);
        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker
        // thread, so the blocking Wi-Fi and router calls stay off the UI thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                // This may block: it can enable Wi-Fi, wait up to 10 s for the profile SSID and
                // try to reconnect. It also sets offlineMode, which every branch below reads.
                checkOffLineAndConnect(getApplicationContext());
                // Prevents the router-unavailable screen from opening twice when both the device
                // refresh and the configuration read fail.
                boolean routerUnavailableShown = false;

                // In modeWithoutHgu a scan is started and isLoadingComplete is polled once per
                // second until it reports true; an interrupt skips only one sleep.
                if(modeWithoutHgu && NetworkServicesAccess.getCurrentWifiInformation() != null) {
                    FingScanTask.getInstance().startScan(true);
                    boolean finished = FingScanTask.getInstance().isLoadingComplete();
                    AnalyticsManager.sendEvent("SW4URefreshDeviceMap");
                    while (!finished){
                        Log.d("ReloadFingDevices", "Not finished, wait a sec...");
                        try {
                            Thread.sleep(1000);
                            finished = FingScanTask.getInstance().isLoadingComplete();
                        } catch (InterruptedException e) {
                            //No need
                        }
                    }
                } else if (!offlineMode) {
                    // Router mode, online: missing Wi-Fi information, or a false result from
                    // Devices.refresh, opens the router-unavailable screen. Short-circuit
                    // evaluation means refresh is not called when the Wi-Fi information is null.
                    if (NetworkServicesAccess.getCurrentWifiInformation() == null
                            || Devices.getInstance().refresh() == false) {

                        AnalyticsManager.sendErrorEvent("routerNoDispoError",screenName);
                        startActivity(new Intent(ConnectedMapMainLanding.this,
                                PinkRouterUnavailableSplashScreen.class));
                        routerUnavailableShown = true;
                    }
                }

                // Copies both bands' Wi-Fi settings from the router into the profile, then
                // persists the profile.
                if (!offlineMode && !modeWithoutHgu && NetworkServicesAccess.getCurrentWifiInformation() != null) {
                    try {
                        BothBaseWifi bothBaseWifiConfiguration = RouterAccess.getInstance().getBothBaseWifiConfiguration();
                        currentProfile.setWifi(bothBaseWifiConfiguration.getBaseWifi());
                        currentProfile.setWifi5G(bothBaseWifiConfiguration.getBaseWifi5G());
                        // Each online base port is read through its own access object: its 5G
                        // network becomes Wi-Fi Plus and its base network the normal one; offline
                        // ports are skipped.
                        for (BasePort bp : currentProfile.getBasePortList()) {
                            if (bp.isOnline()) {
                                BothBaseWifi bothBasePortWifiConfiguration = bp.getAccess().getBothBaseWifiConfiguration();
                                bp.setWifiPlus(bothBasePortWifiConfiguration.getBaseWifi5G());
                                bp.setNormalWifi(bothBasePortWifiConfiguration.getBaseWifi());
                            }
                        }
                        PreferencesStorage.persistCurrentProfile();
                    } catch (RouterException e) {
                        AnalyticsManager.sendErrorEvent("routerNoDispoError",screenName);
                        if (!routerUnavailableShown) {
                            startActivity(new Intent(ConnectedMapMainLanding.this,
                                    PinkRouterUnavailableSplashScreen.class));
                        }
                    }
                }

                NetworkServicesAccess.checkSecurityStatus();
                return null;
            }

            // Runs before doInBackground: shrinks every bubble with the exit sets built by
            // loadContent and shows the refresh spinner.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                bubbleLaptopExitSet.start();
                bubblePhoneExitSet.start();
                bubbleTVExitSet.start();
                bubbleDomoticExitSet.start();
                bubbleVideogamesExitSet.start();
                bubbleOtherExitSet.start();

                mySwipeRefreshLayout.setRefreshing(true);
            }

            // Back on the UI thread once the background work has returned.
            @Override
            protected void onPostExecute(final Void result) {
                // Once the ASyncTask has finish its execution
                AnalyticsManager.setProperty("pairing", String.valueOf(Devices.getInstance().getDescos().size()));
                Map<String, String> connectedDevicesTags = Devices.getInstance().getConnectedDevicesTags();
                Logtrust.log(Logtrust.Action.UPDATE_NETWORK_MAP, connectedDevicesTags);

                //Get if has existing connected amplifier
                boolean hasExistingAmpliConnected = MyWifiApplication.getCurrentProfile().isAnyAmpliConnected();

                //Get if has connected baseport V2
                boolean hasBasePortV2Connected = false;

                // One online base port reporting V2 is enough to set the flag; the drawing below
                // gives it precedence over a plain amplifier.
                for (BasePort bp: MyWifiApplication.getCurrentProfile().getOnlineBasePortList()) {
                    if(bp.getRouterManufacturer().isBasePortV2())
                        hasBasePortV2Connected = true;
                }


                // The router drawing, badge margins and button width are chosen per mode: a V2
                // base port first, then any amplifier, otherwise the router alone.
                if(modeWithoutHgu){

                    // In modeWithoutHgu a V2 base port uses its own OTT drawing, with the badge
                    // shifted by -2 dp top and -9 dp right margins, at 94 dp wide.
                    if (hasBasePortV2Connected) {
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ottmodebp2nuevo));
                        rlBasePortCount.setVisibility(View.VISIBLE);
                        //Set right margins
                        RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();
                        lpRlBasePort.setMargins(0, (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -2, getResources().getDisplayMetrics())), (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -9, getResources().getDisplayMetrics())), 0);
                        rlBasePortCount.setLayoutParams(lpRlBasePort);

                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                94, getResources().getDisplayMetrics());
                    } else if (hasExistingAmpliConnected) {
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ottmodenuevo));
                        rlBasePortCount.setVisibility(View.VISIBLE);
                        //Set right margins
                        RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();
                        lpRlBasePort.setMargins(0, (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -10, getResources().getDisplayMetrics())), 0, 0);
                        rlBasePortCount.setLayoutParams(lpRlBasePort);

                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                94, getResources().getDisplayMetrics());
                    } else {
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2emptynuevo));
                        rlBasePortCount.setVisibility(View.GONE);

                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                94, getResources().getDisplayMetrics());
                    }


                } else {
                    // In router mode with a V2 base port, the Brasil flavor keeps the router-only
                    // drawing at 74 dp with a -34 dp right margin on the badge; other flavors use
                    // the combined router and base-port drawing at 94 dp.
                    if (hasBasePortV2Connected) {
                        if(Flavor.isBrasil()){
                            btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2nuevo));

                            RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();

                            lpRlBasePort.setMargins(0, 0, (int)(TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    -34, getResources().getDisplayMetrics())), 0);

                            rlBasePortCount.setLayoutParams(lpRlBasePort);
                            rlBasePortCount.setVisibility(View.VISIBLE);
                            btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    74, getResources().getDisplayMetrics());
                        }else{
                            btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.router_and_baseport2nuevo));

                            RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();
                            lpRlBasePort.setMargins(0, (int)(TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    -2, getResources().getDisplayMetrics())), (int)(TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    -9, getResources().getDisplayMetrics())), 0);
                            rlBasePortCount.setLayoutParams(lpRlBasePort);
                            rlBasePortCount.setVisibility(View.VISIBLE);
                            btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    94, getResources().getDisplayMetrics());
                        }
                    } else if (hasExistingAmpliConnected) {
                        // An amplifier without V2 uses a -10 dp top margin on the badge and the
                        // combined router and base-port drawing at 94 dp.
                        RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();
                        lpRlBasePort.setMargins(0, (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -10, getResources().getDisplayMetrics())), 0, 0);
                        rlBasePortCount.setLayoutParams(lpRlBasePort);
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.router_and_baseportnuevo));
                        rlBasePortCount.setVisibility(View.VISIBLE);
                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                94, getResources().getDisplayMetrics());
                    } else {
                        // With no base port or amplifier online the badge is hidden; width is 74
                        // dp in the Brasil flavor and 94 dp otherwise.
                        rlBasePortCount.setVisibility(View.GONE);
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2nuevo));

                        if(Flavor.isBrasil()){
                            btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    74, getResources().getDisplayMetrics());
                        }else{
                            btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    94, getResources().getDisplayMetrics());
                        }
                    }
                }

                // loadContent then recounts, redraws the router through its own branches and
                // rebuilds all twelve bubble sets, so the enter sets started next grow to the
                // refreshed tiers.
                loadContent();

                bubbleLaptopEnterSet.start();
                bubblePhoneEnterSet.start();
                bubbleTVEnterSet.start();
                bubbleDomoticEnterSet.start();
                bubbleVideogamesEnterSet.start();
                bubbleOtherEnterSet.start();

                // Re-enables what refreshAllData disabled and stops the spinner; the Chile
                // flavor's refresh button is re-enabled last.
                btnRouter.setEnabled(true);
                infoButton.setEnabled(true);
                fingDevicesButton.setEnabled(true);
                tvMapStateUpdated.startAnimation(mapStatusFadeInAnimation);

                mySwipeRefreshLayout.setRefreshing(false);
                menuButtonTop.setEnabled(true);
                if(Flavor.isChile()) findViewById(R.id.refresh_button).setEnabled(true);
            }
        }.execute();
    }

    /**
     * Online appearance: primary colours and restarted waves, the offline flag cleared on the
     * drawer menu, the last-update time, and the connected-device total in a plural string.
     */
    private void showOnLineModeUI() {
        showConectedAnimationUI();

        if (this.optionsMenu != null) this.optionsMenu.setOffLineMode(false);

        tvMapStateUpdated.setText(getResources().getString(R.string.last_update, LastRefreshTimeUtil.getLastRefreshString(Devices.getInstance().getLastRefreshTimeStamp())));

        // The same filter result is passed twice: the first chooses the plural form, the second
        // fills the number in the text.
        tvMapStateDevices.setText(getResources().getQuantityString(
                R.plurals.connected_device_count_plural_uncolored_short,
                Devices.getInstance().filterDevicesByWhatYouWant(null, null, true, true, true, false).size(),
                Devices.getInstance().filterDevicesByWhatYouWant(null, null, true, true, true, false).size(),
                R.string.connected_devices
        ));

        tvMapState.setVisibility(View.VISIBLE);
        tvMapState.setText(getResources().getString(R.string.everything_ok));
        tvMapState.startAnimation(mapStatusFadeInAnimation);
        tvMapStateDevices.setTextColor(getResources().getColor(R.color.white));
        tvMapStateUpdated.setTextColor(getResources().getColor(R.color.white));

        // In the Chile flavor the refresh button is shown and the top logo uses its normal
        // drawable; showOffLineModeUI reverses both.
        if(Flavor.isChile()) {
            findViewById(R.id.refresh_button).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(R.id.movistarM)).setImageResource(R.drawable.ic_movistar_m);
        }
    }

    /**
     * Also called from the background task through runOnUiThread after a reconnect, since it
     * touches the window and views and then restarts the waves.
     */
    private void showConectedAnimationUI() {
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        menuButtonTop.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        initWaves();
    }

    /**
     * Requires offlineModeDialog to exist, because showOffLineModeAlert sets its content and shows
     * it; loadContent creates it just before calling here.
     */
    private void showOffLineModeUI() {

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.even_lighter_gray2));
        showOffLineModeAlert();
        initWaves();
        if (this.optionsMenu != null) this.optionsMenu.setOffLineMode(true);

        if(Flavor.isChile()) {
            findViewById(R.id.refresh_button).setVisibility(View.GONE);
            ((ImageView)findViewById(R.id.movistarM)).setImageResource(R.drawable.ic_movistar_m_blue);
        }

        // The offline label shows the stored profile's last update time instead of the
        // device-refresh timestamp used online.
        tvMapStateUpdated.setText(getResources().getString(R.string.last_refresh_offline, LastRefreshTimeUtil.getLastRefreshStringOfflineMode(currentProfile.getLastUpdateEpochTime())));
        tvMapStateDevices.setText(getResources().getString(R.string.title_main_landing_offline));

        coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.greyBackground2));
        tvMapState.setVisibility(View.INVISIBLE);
        tvMapState.setText("");
        tvMapStateDevices.setTextColor(getResources().getColor(R.color.greyText));
        tvMapStateDevices.setText(getResources().getString(R.string.title_main_landing_offline));
        tvMapStateUpdated.setTextColor(getResources().getColor(R.color.greyText));
        menuButtonTop.setColorFilter(
                ContextCompat.getColor(this, R.color.greyText), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Re-reads the profile and redraws the whole map: offline decision, deep link, router drawing,
     * new-repeater dialog, online or offline UI, badge counts and rebuilt bubble sets. onResume
     * and the refresh task's onPostExecute both call it.
     */
    private void loadContent() {

        currentProfile = MyWifiApplication.getCurrentProfile();


        // Same recovery as in onCreate, restarting from SplashActivity with any deep-link action
        // and data, but without the Crashlytics log.
        if (currentProfile == null) {
            Log.d(LOG, "Current profile is null");
            //we lost/need to refresh the current profile data
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent shortcutIntent = getIntent();
            if (DeepLinkEngine.isDeepLink(shortcutIntent)) {
                intent.setAction(shortcutIntent.getAction());
                intent.setData(shortcutIntent.getData());
            }
            startActivity(intent);
            finishAffinity();

        } else {

            //check if connected to the defined profile on the app
            if (Constants.OFFLINE_MODE_ACTIVATE) {
                // Only when the offline feature is active: offline means the current SSID matches
                // none of the profile's networks. With no Wi-Fi information the previous
                // offlineMode value is kept.
                WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
                if (wifiManager != null) {
                    String ssid = wifiManager.getConnectionInfo().getSSID();
                    this.offlineMode = !isConnectedToCurrentProfile(currentProfile, ssid);
                }
            }

            // getIntent() is passed on every call, so each resume hands the same launching intent
            // to the deep-link engine again.
            DeepLinkEngine.getInstance().handleLink(getIntent(), this);

            // A V2 base port among the online ports takes precedence over any connected amplifier
            // in the drawing choice below.
            boolean anyBasePortConnected = MyWifiApplication.getCurrentProfile().isAnyAmpliConnected();

            boolean isAnyBasePortV2 = false;

            for (BasePort bp : MyWifiApplication.getCurrentProfile().getOnlineBasePortList()) {
                if (bp.getRouterManufacturer().isBasePortV2()) {
                    isAnyBasePortV2 = true;
                }
            }

            //Dibujado del router en el mapa de conectados
            if (modeWithoutHgu) {
                // modeWithoutHgu hides the base-port badge in both flavors; Brasil draws the
                // router at 74 dp, others use the empty router drawing at 94 dp.
                if(Flavor.isBrasil()) {
                    btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2nuevo));
                    rlBasePortCount.setVisibility(View.GONE);
                    btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            74, getResources().getDisplayMetrics());
                }else{
                    btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2emptynuevo));
                    rlBasePortCount.setVisibility(View.GONE);
                    btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            94, getResources().getDisplayMetrics());
                }
            } else {

                // Router mode: the V2, amplifier and router-only branches mirror those in
                // onPostExecute, with the same drawables, margins and widths.
                if (isAnyBasePortV2) {
                    if(Flavor.isBrasil()) {
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2nuevo));
                        RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();

                        lpRlBasePort.setMargins(0, 0, (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -34, getResources().getDisplayMetrics())), 0);

                        rlBasePortCount.setLayoutParams(lpRlBasePort);

                        rlBasePortCount.setVisibility(View.VISIBLE);
                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                74, getResources().getDisplayMetrics());
                    }else{
                        btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.router_and_baseport2nuevo));
                        RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();
                        lpRlBasePort.setMargins(0, (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -2, getResources().getDisplayMetrics())), (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                -9, getResources().getDisplayMetrics())), 0);
                        rlBasePortCount.setLayoutParams(lpRlBasePort);
                        rlBasePortCount.setVisibility(View.VISIBLE);
                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                94, getResources().getDisplayMetrics());
                    }
                } else if (anyBasePortConnected) {
                    RelativeLayout.LayoutParams lpRlBasePort = (RelativeLayout.LayoutParams) rlBasePortCount.getLayoutParams();
                    lpRlBasePort.setMargins(0, (int)(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            -10, getResources().getDisplayMetrics())), 0, 0);
                    rlBasePortCount.setLayoutParams(lpRlBasePort);
                    btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.router_and_baseportnuevo));
                    rlBasePortCount.setVisibility(View.VISIBLE);
                    btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            94, getResources().getDisplayMetrics());
                } else {
                    rlBasePortCount.setVisibility(View.GONE);
                    btnRouter.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.routerv2nuevo));
                    if(Flavor.isBrasil()) {
                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                74, getResources().getDisplayMetrics());
                    }else{
                        btnRouter.getLayoutParams().width = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                94, getResources().getDisplayMetrics());
                    }
                }
            }

            // Shown on each call while newAmpliFound is non-null and the map is online; this
            // method does not clear newAmpliFound.
            if (MyWifiApplication.newAmpliFound != null && !offlineMode) {
                AnalyticsManager.sendPopUpEvent(screenName,"AddAmpli");
                AnalyticsManager.sendEvent("AddAmpli");

                hardwareFoundDialog = new Dialog(this, R.style.customDialogStyle);

                hardwareFoundDialog.setContentView(R.layout.connected_map_main_landing_repeater_detected_dialog);

                String repeaterName = getResources().getString(R.string.content_description_repeater);
                ((TextView) hardwareFoundDialog.findViewById(R.id.tvHardwareDialogHardwareName)).setText(repeaterName);

                ((Button) hardwareFoundDialog.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.sendSimpleClickEvent(screenName,"Back");
                        hardwareFoundDialog.dismiss();
                    }
                });
                ((Button) hardwareFoundDialog.findViewById(R.id.btnAccept)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accept logs the pairing event and opens PairingRepeater before
                        // dismissing; Cancel only sends an analytics event and dismisses.
                        AnalyticsManager.sendSimpleClickEvent(screenName,"OK");
                        //Logtrust
                        Logtrust.log(Logtrust.Action.PORT_PAIRING, null);
                        Intent intent = new Intent(ConnectedMapMainLanding.this, PairingRepeater.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        hardwareFoundDialog.dismiss();
                    }
                });

                hardwareFoundDialog.show();
            }

            // The decided mode is handed to Devices before the online or offline UI is drawn.
            Devices.getInstance().setOfflineMode(offlineMode);

            if (!offlineMode) {
                showOnLineModeUI();
            } else {

                // The dialog must exist before showOffLineModeUI, whose alert fills and shows it.
                offlineModeDialog = new Dialog(this, R.style.customOffDialogStyle);

                showOffLineModeUI();
            }

            //Add number laptop devices
            if(modeWithoutHgu) {
                // modeWithoutHgu badges count by generic connection type; router mode uses the
                // same filter arguments as the bubble animations, so each badge and its bubble
                // tier agree.
                laptopCount.setText(String.valueOf(
                        (Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.COMPUTER).size())));
                //Add number mobile devices
                phoneCount.setText(String.valueOf(
                        (Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.PHONE).size())));
                //Add number TV devices
                tvCount.setText(String.valueOf(
                        (Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.TV).size())));
                //Add number domotic devices
                domoticCount.setText(String.valueOf(
                        (Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.DOMOTIC).size())));
                //Add number videogames devices
                videogamesCount.setText(String.valueOf(
                        (Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.VIDEOGAMES).size())));
                //Add number other devices
                otherCount.setText(String.valueOf(
                        (Devices.getInstance().getDevicesByGenericConnectionType(DeviceType.GenericDeviceType.OTHER).size())));

                // The total shown is getAllDevicesCount minus one: a count of 6 displays 5.
                tvMapStateDevices.setText(getResources().getQuantityString(
                        R.plurals.connected_device_count_plural_uncolored_short,
                        Devices.getInstance().getAllDevicesCount() - 1,
                        Devices.getInstance().getAllDevicesCount() - 1,
                        R.string.connected_devices
                ));
            } else{
                //Add number laptop devices
                laptopCount.setText(String.valueOf(
                        Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.COMPUTER, true, true, true, false).size()));
                //Add number mobile devices
                phoneCount.setText(String.valueOf(
                        Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.PHONE, true, true, true, false).size()));
                //Add number TV devices
                tvCount.setText(String.valueOf(
                        Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.TV, true, true, true, false).size()));
                //Add number domotic devices
                domoticCount.setText(String.valueOf(
                        Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.DOMOTIC, true, true, true, false).size()));
                //Add number videogames devices
                videogamesCount.setText(String.valueOf(
                        Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.VIDEOGAMES, true, true, true, false).size()));
                //Add number other devices
                otherCount.setText(String.valueOf(
                        Devices.getInstance().filterDevicesByWhatYouWant(null, DeviceType.GenericDeviceType.OTHER, true, true, true, false).size()));
            }

            //Add BasePort(s) number
            basePortCount.setText(String.valueOf(
                    MyWifiApplication.getCurrentProfile().getOnlineBasePortList().size()));

            //Bubble show animations
            bubbleLaptopShowAnim(1200);
            // Show sets are staggered between 1000 and 1700 ms so the bubbles pop in one by one;
            // every hide set gets 100 ms so onPause or a refresh shrinks them almost at once.
            bubbleLaptopHideAnim(100);
            bubblePhoneShowAnim(1000);
            bubblePhoneHideAnim(100);
            bubbleTVShowAnim(1400);
            bubbleTVHideAnim(100);
            bubbleDomoticShowAnim(1100);
            bubbleDomoticHideAnim(100);
            bubbleVideogamesShowAnim(1500);
            bubbleVideogamesHideAnim(100);
            bubbleOtherShowAnim(1700);
            bubbleOtherHideAnim(100);
        }
    }

    /**
     * Each category tap sends a config-device event with the lower-cased enum name, so COMPUTER
     * becomes computer, then opens the list screen with the enum name as the category extra.
     */
    public void listDevicesByTypeComputer(View view) {

        sendConfigDeviceEvent(DeviceType.GenericDeviceType.COMPUTER.name().toLowerCase());
        AnalyticsManager.sendSimpleClickEvent(screenName,"ComputerList");
        Intent intent = getDeviceListActivity();
        intent.putExtra("category", DeviceType.GenericDeviceType.COMPUTER.name());
        startActivity(intent);
    }

    public void listDevicesByTypeMobile(View view) {
        sendConfigDeviceEvent(DeviceType.GenericDeviceType.PHONE.name().toLowerCase());
        AnalyticsManager.sendSimpleClickEvent(screenName,"SmartphoneList");
        Intent intent = getDeviceListActivity();
        intent.putExtra("category", DeviceType.GenericDeviceType.PHONE.name());
        startActivity(intent);

    }

    public void listDevicesByTypeDomotic(View view) {

        sendConfigDeviceEvent(DeviceType.GenericDeviceType.DOMOTIC.name().toLowerCase());
        Intent intent = getDeviceListActivity();
        intent.putExtra("category", DeviceType.GenericDeviceType.DOMOTIC.name());
        startActivity(intent);

    }

    public void listDevicesByTypeVideogames(View view) {

        sendConfigDeviceEvent(DeviceType.GenericDeviceType.VIDEOGAMES.name().toLowerCase());
        AnalyticsManager.sendSimpleClickEvent(screenName,"ConsoleList");
        Intent intent = getDeviceListActivity();
        intent.putExtra("category", DeviceType.GenericDeviceType.VIDEOGAMES.name());
        startActivity(intent);

    }

    public void listDevicesByTypeTelevision(View view) {

        sendConfigDeviceEvent(DeviceType.GenericDeviceType.TV.name().toLowerCase());
        AnalyticsManager.sendSimpleClickEvent(screenName,"TVList");
        Intent intent = getDeviceListActivity();
        intent.putExtra("category", DeviceType.GenericDeviceType.TV.name());
        startActivity(intent);

    }

    public void listDevicesByTypeOther(View view) {

        sendConfigDeviceEvent(DeviceType.GenericDeviceType.OTHER.name().toLowerCase());
        AnalyticsManager.sendSimpleClickEvent(screenName,"OthersList");
        Intent intent = getDeviceListActivity();
        intent.putExtra("category", DeviceType.GenericDeviceType.OTHER.name());
        startActivity(intent);
    }

    public void openInfo(View view) {
        AnalyticsManager.sendSimpleClickEvent(screenName,"AcercaDe");
        Intent intent = new Intent(this, AboutMyApp.class);
        startActivity(intent);
    }

    public void openFingDevices(View view) {
        AnalyticsManager.sendSimpleClickEvent(screenName,"MisDispositivos");
        Intent intent = new Intent(this, FingModeActivity.class);
        startActivity(intent);
    }

    /**
     * The Brasil flavor without the home router lists devices in FingModeActivity; every other
     * case uses DeviceListByType. Callers add the category extra either way.
     */
    private Intent getDeviceListActivity() {
        if(Flavor.isBrasil() && modeWithoutHgu){
            return new Intent(this, FingModeActivity.class);
        }else{
            return new Intent(this, DeviceListByType.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful onboarding result triggers a refresh; other request codes and results
        // only reach super.
        if (requestCode == ConnectedMapMainLanding.REQUEST_ONBOARDING && resultCode == RESULT_OK) {
            refreshAllData();
        }
    }

    private void sendConfigDeviceEvent(String deviceName){
        // Sends one click event whose pageName, deviceType and clickLabel are given as key-value
        // pairs.
        AnalyticsManager.sendMultiClickEvent(new String[][]{{"pageName", screenName}, {"deviceType", deviceName}, {"clickLabel", "ConfigDevice"}});
    }


    public void openOptionsMenuTop(View view) {
        AnalyticsManager.sendSimpleClickEvent(screenName,"AperturaMenu");
        AnalyticsManager.sendEvent("AperturaMenu");
        mDrawerLayout.openDrawer(mLeftDrawerView);
    }

    @Override
    public void onOpenMyNetwork() {
        Intent intent = new Intent(this, MyNewNetwork.class);
        startActivity(intent);
        mDrawerLayout.closeDrawers();
    }

    @Override
    public void onOpenDevices() {
        Intent intent = new Intent(this, MyDevices.class);
        intent.putExtra("MYDEVICES_EXTRA", "OPEN_CONNECTED");
        startActivity(intent);
        mDrawerLayout.closeDrawers();
    }

    @Override
    public void onOpenTools() {
        // Tools open only when online, choosing the Brasil-specific screen in that flavor;
        // offline, the tap does nothing and the drawer stays open.
        if (!offlineMode) {
            if(Flavor.isBrasil()){
                Intent intent = new Intent(this, MyToolsBrazil.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, MyTools.class);
                startActivity(intent);
            }
            mDrawerLayout.closeDrawers();
        }


    }

    @Override
    public void openMySecurity() {
        // Security also opens only online, leaving the drawer open otherwise.
        if (!offlineMode) {
            Intent intent = new Intent(this, MySecurity.class);
            startActivity(intent);
            mDrawerLayout.closeDrawers();
        }
    }

    @Override
    public void openMyAccount() {
        Intent intent = new Intent(this, AboutMyApp.class);
        startActivity(intent);
        mDrawerLayout.closeDrawers();
    }

    @Override
    public void onCloseOptionsMenu() {
        mDrawerLayout.closeDrawers();
    }

    /**
     * Shows the offline banner as a top-anchored, full-width dialog without background dimming; it
     * closes on a swipe or after 5 s.
     */
    private void showOffLineModeAlert() {
        AnalyticsManager.sendSimpleClickEvent(screenName,"OptimizeWiFiError");

        offlineModeDialog.setContentView(R.layout.offline_mode_dialog);

        Window window = offlineModeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP;
        // Clears only the dim bit, leaving the window's other flags as they were.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Set swipe to hide dialog
        SwipeDismissTouchListener touchListener = new SwipeDismissTouchListener(
                window.getDecorView(),
                null,
                new SwipeDismissTouchListener.DismissCallbacks() {

                    @Override
                    public boolean canDismiss(Object token) {
                        return true;
                    }

                    @Override
                    public void onDismiss(View view, Object token) {
                        offlineModeDialog.dismiss();
                    }
                });
        // The swipe listener sits on the decor view, so a swipe anywhere on the banner dismisses
        // it; canDismiss returns true for every swipe.
        window.getDecorView().setOnTouchListener(touchListener);

        window.getAttributes().windowAnimations = R.style.DialogAnimation;

        offlineModeDialog.show();

        // The Handler is created on the UI thread and posts the automatic dismissal 5000 ms later;
        // it runs even when the banner was already swiped away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                offlineModeDialog.dismiss();
            }
        }, 5000);
    }

    private void dismissDialogs() {
        // Closes any dialog still showing so none outlives the activity's window.
        if (offlineModeDialog != null && offlineModeDialog.isShowing()) offlineModeDialog.dismiss();
        if (hardwareFoundDialog != null && hardwareFoundDialog.isShowing())
            hardwareFoundDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        // shutdownNow stops the five-minute label task, whose runnable would otherwise keep
        // posting work to this activity.
        if (updateLastRefreshTimeExecutor != null) updateLastRefreshTimeExecutor.shutdownNow();
    }

    /**
     * Drawer toggle using the same string for the open and close descriptions; the callbacks below
     * override the base ones without calling super.
     */
    private class MainActionBarDrawerToggle extends ActionBarDrawerToggle {

        public MainActionBarDrawerToggle() {
            super(ConnectedMapMainLanding.this, mDrawerLayout, R.string.ooops_title, R.string.ooops_title);
        }

        /**
         * Called when a drawer has settled in a completely closed state.
         */
        public void onDrawerClosed(View view) {
        }

        /**
         * Called when a drawer has settled in a completely open state.
         */
        public void onDrawerOpened(View drawerView) {
        }

        /**
         * Without a call to super, sliding the drawer leaves the toggle's indicator position
         * unchanged.
         */
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

    }

    /**
     * Runs on the refresh worker thread. It turns Wi-Fi on if needed, waits up to 10 * 1000 =
     * 10000 ms for the profile's main SSID, tries to reconnect only when that SSID is visible and
     * no current configuration exists, then sets offlineMode from the SSID actually connected. Any
     * exception leaves offlineMode true.
     */
    private void checkOffLineAndConnect(Context context) {
        if (Constants.OFFLINE_MODE_ACTIVATE) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    if (!NetworkServicesAccess.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(true);
                    }

                    NetworkServicesAccess.waitNetworkVisible(wifiManager, currentProfile.getNormalWifi().getWifiSsid(), 10 * 1000);

                    boolean isDefinedProfileVisible = NetworkServicesAccess.isSsidVisible(wifiManager, currentProfile.getNormalWifi().getWifiSsid());

                    // if defined profile was found in the wifis, try to connect
                    WifiConfiguration currentWifiConfiguration = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager);

                    boolean triedToConnect = false;
                    // A reconnect is attempted only when the profile network is in range and the
                    // device has no current Wi-Fi configuration; a failure is swallowed and the
                    // SSID check below decides.
                    if (isDefinedProfileVisible && currentWifiConfiguration == null) {
                        try {
                            ensureConnected(context);
                            triedToConnect = true;
                        } catch (Exception e) {
                            // the connected wifi is not the one we expected, so active offline
                        }
                    }

                    //check if connected to the defined profile on the app
                    wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
                    // The Wi-Fi information is fetched again after the possible reconnect, so the
                    // decision uses the network actually joined; a missing connection means
                    // offline.
                    if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                        String ssid = wifiManager.getConnectionInfo().getSSID();
                        offlineMode = !isConnectedToCurrentProfile(currentProfile, ssid);
                        if (!offlineMode) {
                            // UI changes after a reconnect go through runOnUiThread because this
                            // code runs off the UI thread.
                            if(triedToConnect){
                                this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showConectedAnimationUI();
                                    }
                                });
                            }
                            // Records which router band is in use, then makes sure a RouterAccess
                            // exists for the refresh that follows, building one from the profile's
                            // manufacturer, IP and password.
                            setIsConnectedToWhatWifi();
                            if (RouterAccess.getInstance() == null) {
                                new RouterAccess(currentProfile.getRouterManufacturer(), currentProfile.getIp(), currentProfile.getRouterPassword(), MyWifiApplication.routerIntegration);
                            }
                        }
                    } else {
                        offlineMode = true;
                    }
                } else {
                    offlineMode = true;
                }
            } catch (Exception e) {
                offlineMode = true;
            }
        }
    }

    /**
     * When the connection is neither the main network nor Wi-Fi Plus, both flags keep their
     * previous values.
     */
    private void setIsConnectedToWhatWifi() {
        if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI.equals(NetworkServicesAccess.getConnectedTo())) {
            this.isConnectedTo24Wifi = true;
            this.isConnectedToWifiPlus = false;
        } else if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI_PLUS.equals(NetworkServicesAccess.getConnectedTo())) {
            this.isConnectedTo24Wifi = false;
            this.isConnectedToWifiPlus = true;
        }
    }


    /**
     * Chooses the network to rejoin: the 5G SSID only when the last recorded connection was Wi-Fi
     * Plus and neither the 2.4 GHz flag nor connectedToSecond5g is set; every other case uses the
     * main SSID. The declared WifiNotFoundException is caught by checkOffLineAndConnect.
     */
    private void ensureConnected(Context context) throws WifiNotFoundException {
        if (!isConnectedTo24Wifi && !connectedToSecond5g) {
            if (isConnectedToWifiPlus) {
                NetworkServicesAccess.ensureConnected(context, currentProfile.getWifi5G().getWifiSsid(), currentProfile.getWifi5G().getWifiPassword());
            } else {
                NetworkServicesAccess.ensureConnected(context, currentProfile.getNormalWifi().getWifiSsid(), currentProfile.getNormalWifi().getWifiPassword());
            }
        } else {
            NetworkServicesAccess.ensureConnected(context, currentProfile.getNormalWifi().getWifiSsid(), currentProfile.getNormalWifi().getWifiPassword());
        }
    }

    /**
     * Matches the reported SSID against this profile, ignoring case: the main or 5G network, or
     * any base port's normal or Plus network, counts as connected; the guest network and anything
     * else do not.
     */
    private boolean isConnectedToCurrentProfile(Profile currentProfile, String ssid) {
        // Null, a length of 3 or less, or a profile without a main SSID all count as not
        // connected. A quoted name such as "Home" with its quotes is 6 characters and passes.
        if (ssid == null || ssid.length() <= 3 || currentProfile.getNormalWifi().getWifiSsid() == null)
            return false;//disconnected, we dont have more info

        // strip the surrounding quotes of the reported SSID
        String wifi_ssid = ssid.substring(1, ssid.length() - 1);

        // Example: the quoted value home is stripped to home and matches a profile SSID Home,
        // since both sides are upper-cased before comparing.
        if (wifi_ssid.toUpperCase().equals(currentProfile.getNormalWifi().getWifiSsid().toUpperCase())) {
            return true;
        }
        if (wifi_ssid.toUpperCase().equals(currentProfile.getWifi5G().getWifiSsid().toUpperCase())) {
            return true;
        }
        // The guest network returns false, so callers put the map into offline mode while it is in
        // use.
        if (wifi_ssid.toUpperCase().equals(currentProfile.getNormalWifi().getWifiGuestSsid().toUpperCase())) {
            Log.d(LOG, "ACCESSING FROM WIFI GUEST, BLOCKAGE COULD BE NEEDED");
            //TODO should we block btns ?
            return false;
        }

        //check if the connected wifi is a basePort

        for (BasePort bp : currentProfile.getBasePortList()) {
            // Every stored base port is checked, online or not, against both its normal and its
            // Plus SSID.
            if (wifi_ssid.toUpperCase().equals(bp.getNormalWifi().getWifiSsid().toUpperCase())) {
                return true;
            }
            if (wifi_ssid.toUpperCase().equals(bp.getWifiPlus().getWifiSsid().toUpperCase())) {
                return true;
            }
        }
        return false;
    }
}
