/*
 * Runs a staged network diagnosis: a fiber or line check starts first, and only if it passes does
 * the screen queue five more checks (internet, television, telephone, wifi and cable). Each
 * finished check calls addAsyncTaskDone. That method uses the shared completion counter to refresh
 * one block's icon at a time, then builds the summary and analytics report at the sixth
 * completion. Views, tasks and the counter are held in static fields, so the static wifi-arc
 * animation helper and later instances can reach them. onDestroy clears those fields only when
 * they still point at this instance's views. onStop cancels unfinished checks, and onPostResume
 * recreates the screen if it comes back before all six have completed. The block click handlers,
 * the report, call and optimize dialogs, and the permission and activity results are enabled only
 * once the counter reaches six.
 */
package com.lordalin.es.miwifi.activities;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.RouterDates;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.task.FailureDiagnosisWifiArcRotationAndColoringTask;
import com.lordalin.es.miwifi.task.TheSixChecksTask;
import com.lordalin.es.miwifi.task.TheSixChecksTaskCable;
import com.lordalin.es.miwifi.task.TheSixChecksTaskFiber;
import com.lordalin.es.miwifi.task.TheSixChecksTaskInternet;
import com.lordalin.es.miwifi.task.TheSixChecksTaskTelephone;
import com.lordalin.es.miwifi.task.TheSixChecksTaskTelevision;
import com.lordalin.es.miwifi.task.TheSixChecksTaskWifi;
import com.lordalin.es.miwifi.util.DialogUtils;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.WifiManagerNew;
import com.wang.avi.AVLoadingIndicatorView;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

import java.util.HashMap;

import org.joda.time.DateTime;

public class FailureDiagnosis extends WifiRequiredAppCompatActivity {
    /**
     * Screen name sent with every analytics click, screen-view, error and permission event raised
     * here.
     */
    private static final String REFERENCE_NAME = "DiagnosticoRouter";
    /**
     * Intent action written in onCreate and cleared in onPostResume, so a resume that still sees
     * it is known to follow a fresh creation rather than a return from the background.
     */
    private static String ACTIVITY_CREATED = "ACTIVITY_CREATED";
    /**
     * Values written into the END_DIAGNOSTIC log parameters for each service: this one for passing
     * checks, RESULT_KO for failing ones.
     */
    private static String RESULT_OK = "OK";
    private static String RESULT_KO = "KO";
    /**
     * Kept static so the static startWifiStatusAnimationTask can hand the arc view to the
     * animation task; onDestroy also compares it with this instance's own arc to decide whether to
     * clear the shared references.
     */
    public static View arc;
    static Dialog reportIssueDialog;
    public static TextView tvWifiPlusChannel;
    public static TextView tvWifiPlusState;
    public static TextView tvWifiPlusStateTitle;
    /**
     * Read only in onCreate, where a true value hides the diagnosis options block until results
     * are shown.
     */
    static boolean diagnosisFirstExecution = true;
    static RelativeLayout optimalTip;
    static RelativeLayout wifiStateBlock;
    static RelativeLayout extendedTipsBlock;
    static RelativeLayout diagOptionsBlock;
    static RelativeLayout diagOptionsBlockBottomSubpart;
    static RelativeLayout internetClickableBlock;
    static RelativeLayout televisionClickableBlock;
    static RelativeLayout telephoneClickableBlock;
    static RelativeLayout wifiClickableBlock;
    static RelativeLayout fiberClickableBlock;
    static RelativeLayout cableClickableBlock;
    static TextView tvHeaderBaseStatus;
    /**
     * Handles of the running checks, kept so onStop can cancel them. wifiRotationAndColorTask is
     * kept so a new arc animation can cancel the previous one.
     */
    static AsyncTask internetTask, televisionTask, telephoneTask, wifiTask, wifiRotationAndColorTask, fiberTask, cableTask;
    /**
     * 0 when the screen was opened without an optimization (compact header), 1 after an
     * optimization (tall header with error text and report button). Read from the
     * "OptimizationStatus" extra, which gives 0 when the extra is missing.
     */
    static int launchStatus;
    /**
     * Screen metrics captured in onCreate; the wave animation uses widthPixels from them, so it
     * needs onCreate to have run first.
     */
    static DisplayMetrics dm;
    /**
     * Progress counter from 0 to 6. Completions advance it by one, and a failed first check jumps
     * it straight to 6. Every result click handler and the optimize button act only when it equals
     * 6.
     */
    static int asyncTasksCompleted;
    static Dialog optimizeDialog;
    static RelativeLayout rlChannelChanged;
    /**
     * Application context kept statically for the static animation helper and for the header
     * strings set at the end of the diagnosis.
     */
    static Context statiContext;
    static ImageView wifiBlockIndicator;
    public TextViewMovistarRegular tvInternetNotAvailable;
    public TextViewMovistarRegular tvTelephoneNotAvailable;
    public TextViewMovistarRegular tvTelevisionNotAvailable;
    public TextViewMovistarRegular tvOptimizationTip;
    /**
     * Launch extras, kept so onPostResume can re-read launchStatus after a pause.
     */
    Bundle extras;
    RelativeLayout bottomDiagBlock;
    TextView tvDescBaseStatus;
    TextView tvFailureDiagnosisMovistar;
    Button btnOptimize;
    CoordinatorLayout.LayoutParams lp;
    ImageView movistarRouterHeader;
    AsyncTask backgroundWaveTask;
    private String permissionResult;

    static ImageView imgInternetCheck, imgTelevisionCheck, imgTelephoneCheck, imgWifiCheck, imgFiberCheck, imgCableCheck;
    AVLoadingIndicatorView internetLoadingDialog, televisionLoadingDialog, telephoneLoadingDialog, wifiLoadingDialog, fiberLoadingDialog, cableLoadingDialog;
    /**
     * Set when the summary ends in the OK header; wifiBlockClicked then keeps the extended tips
     * hidden.
     */
    private boolean everythigWentOk = false;
    /**
     * Arc rotation in degrees set through setWifiQuality. Values below 87 mark wifi as poor in the
     * report and the optimize rule; it stays 0 until setWifiQuality is called.
     */
    private int qualityDegrees;

    /**
     * Binds the views, sets the labels for the router type and flavor, sizes the header for the
     * launch status, then starts only the fiber check. The other five checks are started from
     * addAsyncTaskDone once the fiber result is known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_diagnosis);
        // Marks this intent as freshly created so the first onPostResume does not mistake it for
        // an interrupted run and recreate the screen.
        getIntent().setAction(ACTIVITY_CREATED);
        statiContext = getApplicationContext();

        AnalyticsManager.sendScreenViewEvent(REFERENCE_NAME, getClass().getSimpleName());
        // A wifi scan is requested up front so results are ready for the wifi check; a
        // NullPointerException from the wifi helper is only logged and the diagnosis still
        // continues.
        try {
            new WifiManagerNew(this).startScan();
        } catch (NullPointerException e) {
            Log.e("StartScan", "Not available");
        }

        dm = getResources().getDisplayMetrics();

        // The router header image is looked up, and later shown or hidden, only outside the Brasil
        // flavor, so that field stays null in Brasil and every later use is guarded by the same
        // check.
        if (!Flavor.isBrasil()) {
            movistarRouterHeader = (ImageView) findViewById(R.id.movistarRouterHeader);
        }
        tvHeaderBaseStatus = (TextView) findViewById(R.id.tvHeaderBaseStatus);
        tvDescBaseStatus = (TextView) findViewById(R.id.tvDescBaseStatus);
        tvFailureDiagnosisMovistar = (TextView) findViewById(R.id.tvFailureDiagnosisMovistarBaseSectionTitle);
        tvInternetNotAvailable = (TextViewMovistarRegular) findViewById(R.id.tvInternetNotAvailable);
        tvTelephoneNotAvailable = (TextViewMovistarRegular) findViewById(R.id.tvTelephoneNotAvailable);
        tvTelevisionNotAvailable = (TextViewMovistarRegular) findViewById(R.id.tvTelevisionNotAvailable);
        bottomDiagBlock = (RelativeLayout) findViewById(R.id.bottomDiagBlock);
        wifiStateBlock = (RelativeLayout) findViewById(R.id.wifiStateBlock);
        wifiBlockIndicator = (ImageView) findViewById(R.id.wifiBlockIndicator);
        extendedTipsBlock = (RelativeLayout) findViewById(R.id.extendedTipsBlock);
        optimalTip = (RelativeLayout) findViewById(R.id.rlOptimalTip);
        imgInternetCheck = (ImageView) findViewById(R.id.imgInternetChk);
        imgTelevisionCheck = (ImageView) findViewById(R.id.imgTelevisionChk);
        imgTelephoneCheck = (ImageView) findViewById(R.id.imgTelephoneChk);
        imgWifiCheck = (ImageView) findViewById(R.id.imgWifiChk);
        imgFiberCheck = (ImageView) findViewById(R.id.imgFiberChk);
        imgCableCheck = (ImageView) findViewById(R.id.imgCableChk);
        internetClickableBlock = (RelativeLayout) findViewById(R.id.internetClickableBlock);
        televisionClickableBlock = (RelativeLayout) findViewById(R.id.televisionClickableBlock);
        telephoneClickableBlock = (RelativeLayout) findViewById(R.id.telephoneClickableBlock);
        wifiClickableBlock = (RelativeLayout) findViewById(R.id.wifiClickableBlock);
        fiberClickableBlock = (RelativeLayout) findViewById(R.id.fiberClickableBlock);
        cableClickableBlock = (RelativeLayout) findViewById(R.id.cableClickableBlock);
        internetLoadingDialog = (AVLoadingIndicatorView) findViewById(R.id.internetLoadingDialog);
        televisionLoadingDialog = (AVLoadingIndicatorView) findViewById(R.id.televisionLoadingDialog);
        telephoneLoadingDialog = (AVLoadingIndicatorView) findViewById(R.id.telephoneLoadingDialog);
        wifiLoadingDialog = (AVLoadingIndicatorView) findViewById(R.id.wifiLoadingDialog);
        fiberLoadingDialog = (AVLoadingIndicatorView) findViewById(R.id.fiberLoadingDialog);
        cableLoadingDialog = (AVLoadingIndicatorView) findViewById(R.id.cableLoadingDialog);
        cableLoadingDialog.setActivated(true);
        telephoneLoadingDialog.setEnabled(true);
        tvOptimizationTip = (TextViewMovistarRegular) findViewById(R.id.tvOptimizationTip);

        // change text for initial diagnosis
        switch (MyWifiApplication.getCurrentProfile().getRouterManufacturer()) {
            // For the listed VDSL and HFC router models, the first block is relabelled from fiber
            // to the VDSL text; fiberBlockClicked uses the same model list to pick cable or fiber
            // wording.
            case VDSL_ASKEY:
            case VDSL_MITRASTAR:
            case VDSL_MITRASTAR_NEW_PLUS:
            case VDSL_MITRASTAR_NEW:
            case VDSL_MITRASTAR_E1C:
            case HFC_ASKEY:
            case HFC_HITRON:
            case HFC_ASKEY_NEW:
            case HFC_HITRON_V22:
                ((TextView) findViewById(R.id.tvFiber)).setText(getString(R.string.vdsl));
                break;
        }

        tvWifiPlusChannel = (TextView) findViewById(R.id.tvWifiPlusChannel);
        tvWifiPlusState = (TextView) findViewById(R.id.tvWifiPlusState);
        tvWifiPlusStateTitle = (TextView) findViewById(R.id.tvWifiPlusStateTitle);
        diagOptionsBlock = (RelativeLayout) findViewById(R.id.diagOptionsBlock);
        diagOptionsBlockBottomSubpart = (RelativeLayout) findViewById(R.id.diagOptionsBlockBottomSubpart);
        rlChannelChanged = (RelativeLayout) findViewById(R.id.rlChannelChanged);
        // Hiding the options here keeps them off screen until the summary at the sixth completion
        // decides whether they apply.
        if (diagnosisFirstExecution) {
            diagOptionsBlock.setVisibility(View.GONE);
        }

        tvHeaderBaseStatus.setText(getResources().getString(R.string.analyzing));
        // Resetting the counter here matters because it is static: a value left by a previous
        // instance would otherwise trigger the sixth-completion summary too early.
        asyncTasksCompleted = 0;

        // Wait until the six async tasks are done to show this part
        findViewById(R.id.hidingOnDiagnosisExecution).setVisibility(View.GONE);

        Logtrust.log(Logtrust.Action.START_DIAGNOSTIC, null);
        // Only the fiber check starts here; its completion (count 1) in addAsyncTaskDone decides
        // whether the remaining five checks run at all.
        fiberTask = new TheSixChecksTaskFiber(imgFiberCheck, this).execute();

        arc = findViewById(R.id.wifiStateArc);

        findViewById(R.id.repeaterOffer).setVisibility(View.GONE);

        AppBarLayout appBarLayout = ((AppBarLayout) findViewById(R.id.appbar));
        lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        btnOptimize = (Button) findViewById(R.id.btnOptimize);
        // Clearing the transformation method shows the button text as written instead of
        // transformed (for example, forced to capitals).
        btnOptimize.setTransformationMethod(null);

        Button btnReport = (Button) findViewById(R.id.btnReport);
        btnReport.setTransformationMethod(null);
        // Chile's report button offers WhatsApp. Colombia, Spain and Peru put the support number
        // from NetworkServicesAccess.getSATNumber() into the label. Other flavors show the
        // template string unformatted.
        switch (Flavor.currentFlavor()) {
            case CHILE:
                ((Button) findViewById(R.id.btnReportIssue)).setText(getString(R.string.diagnosis_btn_report_via_whatsapp));
                break;
            case COLOMBIA:
            case SPAIN:
            case PERU:
                ((Button) findViewById(R.id.btnReportIssue)).setText(String.format(getString(R.string.diagnosis_btn_report_frag_02), NetworkServicesAccess.getSATNumber()));
                break;
            default:
                ((Button) findViewById(R.id.btnReportIssue)).setText(getString(R.string.diagnosis_btn_report_frag_02));
        }
        ((Button) findViewById(R.id.btnTellMeMore)).setTransformationMethod(null);
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportIssueDialog();
            }
        });

        ((TextView) findViewById(R.id.tvMaybe)).setText(getString(R.string.repeater_offer_title));

        Intent intent = getIntent();
        // Defaults to the non-optimized layout when no extras were passed.
        launchStatus = 0;
        extras = intent.getExtras();
        if (extras != null) {
            launchStatus = extras.getInt("OptimizationStatus");
        }
        // 0 gives a 240dp header with the description, report button and section title hidden; 1
        // gives a 500dp header with the error text and report button shown. Any other value leaves
        // the layout defaults unchanged.
        if (launchStatus == 0) { //Optimize was not clicked
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
            if (!Flavor.isBrasil()) {
                movistarRouterHeader.setVisibility(View.GONE);
            }
            tvDescBaseStatus.setVisibility(View.GONE);
            btnReport.setVisibility(View.GONE);
            tvFailureDiagnosisMovistar.setVisibility(View.GONE);
        } else if (launchStatus == 1) { //Optimize was clicked
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
            if (!Flavor.isBrasil()) {
                movistarRouterHeader.setVisibility(View.VISIBLE);
            }
            tvHeaderBaseStatus.setText(R.string.failure_diagnosis_header_error);
            tvDescBaseStatus.setVisibility(View.VISIBLE);
            btnReport.setVisibility(View.VISIBLE);
            tvFailureDiagnosisMovistar.setVisibility(View.VISIBLE);
        }

        final CollapsingToolbarLayout cl = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        // Fades the centered router image as the collapsing toolbar shrinks: it is hidden once the
        // visible height drops below twice the toolbar's minimum height.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: height 500px, minimum 100px and offset -310 give 190, which is below
                // 200, so alpha becomes 0. At offset -200 the result is 300, so the image shows at
                // 0.5 in Brasil and fully elsewhere.
                if (cl.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(cl) * 2) {
                    FailureDiagnosis.this.findViewById(R.id.movistarRouterCenteredDiagnosis).setAlpha(0);
                } else {
                    if (Flavor.isBrasil()) {
                        FailureDiagnosis.this.findViewById(R.id.movistarRouterCenteredDiagnosis).setAlpha(0.5f);
                    } else {
                        FailureDiagnosis.this.findViewById(R.id.movistarRouterCenteredDiagnosis).setAlpha(1);
                    }
                }
            }
        });

        //Save the time of the complete diagnosis
        RouterDates.persistDiagnosisDateForCurrentProfile("COMP_DIAG:",
                new DateTime().getMillis());
    }

    /**
     * Records the back click in analytics, then leaves the screen through onBackPressed, which
     * finishes the activity.
     */
    public void goBack(View view) {
        AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "Back");
        onBackPressed();
    }

    /**
     * onStop cancels unfinished checks, so a screen resumed mid-run would otherwise stay stuck.
     * This restarts it instead, unless the resume directly follows onCreate or all six checks are
     * already done.
     */
    @Override
    protected void onPostResume() {
        //Catch the optimizing state from background pause
        if (extras != null) {
            launchStatus = extras.getInt("OptimizationStatus");
        }

        //Restart the activity when resumed without a fresh creation and before all tasks finished
        String action = getIntent().getAction();
        // && binds tighter than ||, so this reads (action is ACTIVITY_CREATED) or (six completions
        // reached). Clearing the action makes any later resume with fewer than six completions
        // recreate the activity.
        if (action != null && action.equals(ACTIVITY_CREATED) || asyncTasksCompleted >= 6) { // 6 tasks
            getIntent().setAction(null);
        } else {
            Log.d("Diagnosis Paused", "Force restart");
            recreate();
        }

        super.onPostResume();
    }

    /**
     * Restarts the wifi arc animation for a rotation in degrees; static so it can work only
     * through the shared static views and context.
     */
    private static void startWifiStatusAnimationTask(int quality) {
        tvWifiPlusState.setVisibility(View.INVISIBLE);

        // Cancelling the previous animation keeps a single task driving the arc and state text
        // when the wifi block is shown again.
        if (wifiRotationAndColorTask != null) {
            wifiRotationAndColorTask.cancel(true);
        }

        // The thread-pool executor runs this animation in parallel, so it is not queued behind
        // diagnosis checks started with execute(), which share AsyncTask's serial executor.
        wifiRotationAndColorTask = new FailureDiagnosisWifiArcRotationAndColoringTask(statiContext.getApplicationContext(), FailureDiagnosis.arc, quality, tvWifiPlusState, REFERENCE_NAME).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called once per finished check. The incremented counter decides what to refresh: count 1
     * handles the fiber result, counts 2 to 5 update single blocks, and 6 or more builds the
     * summary and report. The optimize controls are re-evaluated at the end of every call.
     */
    public void addAsyncTaskDone() {
        // The pre-incremented value is captured so the fiber branch below runs only for the first
        // completion, even after the failure path adds 5 to the shared counter.
        int switchOption = ++asyncTasksCompleted;

        if (switchOption == 1) {
            fiberLoadingDialog.hide();
            // Expects the fiber check to have stored a TheSixChecksTask.StatusResult in the fiber
            // icon's tag before reporting completion.
            TheSixChecksTask.StatusResult statusResult = (TheSixChecksTask.StatusResult) imgFiberCheck.getTag();
            // OK and FIBER_WARNING_PING_OK let the other checks run; FAIL and
            // FIBER_WARNING_PING_NOK mark them all as unavailable without running them.
            switch (statusResult) {
                case OK:
                case FIBER_WARNING_PING_OK:
                    // execute() places these five tasks on AsyncTask's serial executor, so they
                    // run one after another in submission order, matching the count-2 to count-6
                    // updates below (internet, television, telephone, wifi, cable).
                    internetTask = new TheSixChecksTaskInternet(imgInternetCheck, this).execute();
                    televisionTask = new TheSixChecksTaskTelevision(imgTelevisionCheck, this).execute();
                    telephoneTask = new TheSixChecksTaskTelephone(imgTelephoneCheck, this).execute();
                    wifiTask = new TheSixChecksTaskWifi(imgWifiCheck, this, tvWifiPlusChannel, tvWifiPlusStateTitle, getApplicationContext()).execute();
                    cableTask = new TheSixChecksTaskCable(imgCableCheck, this, findViewById(R.id.port1), findViewById(R.id.port2), findViewById(R.id.port3), findViewById(R.id.port4), (ImageView) findViewById(R.id.port1_img), (ImageView) findViewById(R.id.port2_img), (ImageView) findViewById(R.id.port3_img), (ImageView) findViewById(R.id.port4_img), (TextView) findViewById(R.id.availablePorts)).execute();
                    break;

                case FAIL:
                case FIBER_WARNING_PING_NOK:
                    // Counts the five skipped checks as done: 1 + 5 = 6, so the count-2 to count-5
                    // branches are skipped, the summary below runs now, and the result clicks
                    // become enabled.
                    asyncTasksCompleted += 5;
                    imgInternetCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_internet_nodis, null));
                    imgInternetCheck.setTag(TheSixChecksTask.StatusResult.UNKNOWN);
                    imgInternetCheck.setVisibility(View.VISIBLE);
                    tvInternetNotAvailable.setVisibility(View.VISIBLE);
                    internetClickableBlock.setClickable(false);
                    imgTelevisionCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_tv_nodis, null));
                    imgTelevisionCheck.setColorFilter(getResources().getColor(R.color.white));
                    imgTelevisionCheck.setAlpha(78);
                    imgTelevisionCheck.setTag(TheSixChecksTask.StatusResult.UNKNOWN);
                    imgTelevisionCheck.setVisibility(View.VISIBLE);
                    tvTelevisionNotAvailable.setVisibility(View.VISIBLE);
                    televisionClickableBlock.setClickable(false);
                    imgTelephoneCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_telefono_nodis, null));
                    imgTelephoneCheck.setTag(TheSixChecksTask.StatusResult.UNKNOWN);
                    imgTelephoneCheck.setVisibility(View.VISIBLE);
                    tvTelephoneNotAvailable.setVisibility(View.VISIBLE);
                    telephoneClickableBlock.setClickable(false);
                    imgWifiCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_interrogante, null));
                    imgWifiCheck.setTag(TheSixChecksTask.StatusResult.UNKNOWN);
                    imgWifiCheck.setVisibility(View.VISIBLE);
                    wifiClickableBlock.setClickable(false);
                    imgCableCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_interrogante, null));
                    imgCableCheck.setTag(TheSixChecksTask.StatusResult.UNKNOWN);
                    imgCableCheck.setVisibility(View.VISIBLE);
                    cableClickableBlock.setClickable(false);
                    fiberClickableBlock.setClickable(false);
                    findViewById(R.id.fiberBlock).setBackgroundColor(getResources().getColor(R.color.white));
                    internetLoadingDialog.hide();
                    televisionLoadingDialog.hide();
                    telephoneLoadingDialog.hide();
                    wifiLoadingDialog.hide();
            }
        }

        // A tag of OK gives the ok icon, UNKNOWN gives the unavailable icon and label, and any
        // other status gives the ko icon. Televison UNKNOWN is also tinted white at alpha 78.
        if (asyncTasksCompleted == 2) {
            internetLoadingDialog.hide();
            if (TheSixChecksTask.StatusResult.OK.equals(imgInternetCheck.getTag())) {
                imgInternetCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_internet_ok, null));
            } else if (TheSixChecksTask.StatusResult.UNKNOWN.equals(imgInternetCheck.getTag())) {
                imgInternetCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_internet_nodis, null));
                tvInternetNotAvailable.setVisibility(View.VISIBLE);
            } else {
                imgInternetCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_internet_ko, null));
            }
        } else if (asyncTasksCompleted == 3) {
            televisionLoadingDialog.hide();
            if (TheSixChecksTask.StatusResult.OK.equals(imgTelevisionCheck.getTag())) {
                imgTelevisionCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_tv_ok, null));
            } else if (TheSixChecksTask.StatusResult.UNKNOWN.equals(imgTelevisionCheck.getTag())) {
                imgTelevisionCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_tv_nodis, null));
                imgTelevisionCheck.setColorFilter(getResources().getColor(R.color.white));
                imgTelevisionCheck.setAlpha(78);
                tvTelevisionNotAvailable.setVisibility(View.VISIBLE);
            } else {
                imgTelevisionCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_tv_ko, null));
            }
        } else if (asyncTasksCompleted == 4) {
            telephoneLoadingDialog.hide();
            if (TheSixChecksTask.StatusResult.OK.equals(imgTelephoneCheck.getTag())) {
                imgTelephoneCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_telefono_ok, null));
            } else if (TheSixChecksTask.StatusResult.UNKNOWN.equals(imgTelephoneCheck.getTag())) {
                imgTelephoneCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_telefono_nodis, null));
                tvTelephoneNotAvailable.setVisibility(View.VISIBLE);
            } else {
                imgTelephoneCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_telefono_ko, null));
            }
        } else if (asyncTasksCompleted == 5) {
            // The wifi result needs no icon change here; the wifi check receives the channel and
            // state views directly in its constructor.
            wifiLoadingDialog.hide();
        }

        // At six completions the fiber-failure path and the normal path meet. The header,
        // analytics parameters and selected block are all derived from the six icon tags.
        if (asyncTasksCompleted >= 6) {

            cableLoadingDialog.hide();
            Logtrust.log(Logtrust.Action.SLOW_SPEED_TEST, null);

            // Parameters for the END_DIAGNOSTIC log: the current channel, a fixed cable OK, and
            // one OK/KO entry per service filled in below.
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("canal_new", String.valueOf(MyWifiApplication.getCurrentProfile().getChannel()));
            parameters.put("stat_cable", RESULT_OK);

            findViewById(R.id.hidingOnDiagnosisExecution).setVisibility(View.VISIBLE);

            // Any FAIL tag gives the warning header with both the options and tips blocks shown.
            if (TheSixChecksTask.StatusResult.FAIL.equals(imgInternetCheck.getTag()) || TheSixChecksTask.StatusResult.FAIL.equals(imgTelevisionCheck.getTag()) || TheSixChecksTask.StatusResult.FAIL.equals(imgTelephoneCheck.getTag()) || TheSixChecksTask.StatusResult.FAIL.equals(imgWifiCheck.getTag()) || TheSixChecksTask.StatusResult.FAIL.equals(imgFiberCheck.getTag()) || TheSixChecksTask.StatusResult.FAIL.equals(imgCableCheck.getTag())){
                tvHeaderBaseStatus.setText(statiContext.getResources().getString(R.string.failure_diagnosis_header_warning));
                diagOptionsBlock.setVisibility(View.VISIBLE);
                extendedTipsBlock.setVisibility(View.VISIBLE);
            } else if (!TheSixChecksTask.StatusResult.OK.equals(imgInternetCheck.getTag()) && !TheSixChecksTask.StatusResult.OK.equals(imgTelevisionCheck.getTag()) && !TheSixChecksTask.StatusResult.OK.equals(imgTelephoneCheck.getTag()) && !TheSixChecksTask.StatusResult.OK.equals(imgWifiCheck.getTag()) && !TheSixChecksTask.StatusResult.OK.equals(imgFiberCheck.getTag()) && !TheSixChecksTask.StatusResult.OK.equals(imgCableCheck.getTag())){
                tvHeaderBaseStatus.setText(statiContext.getResources().getString(R.string.failure_diagnosis_header_warning));
                extendedTipsBlock.setVisibility(View.VISIBLE);
            } else {
                // Reached when no check failed and at least one tag is OK; for example, fiber
                // FIBER_WARNING_PING_OK with the others OK still lands here.
                tvHeaderBaseStatus.setText(statiContext.getResources().getString(R.string.failure_diagnosis_header_ok));
                extendedTipsBlock.setVisibility(View.GONE);
                diagOptionsBlock.setVisibility(View.GONE);
                everythigWentOk = true;
            }

            // When the fiber check failed or its ping failed, the fiber block is selected directly
            // and the method returns early, so END_DIAGNOSTIC is not logged and the optimize rule
            // at the end does not run.
            if (TheSixChecksTask.StatusResult.FAIL.equals(imgFiberCheck.getTag()) || TheSixChecksTask.StatusResult.FIBER_WARNING_PING_NOK.equals(imgFiberCheck.getTag())) { //The user cannot access the rest of results
                fiberBlockClicked(null);
                return;
            } else {
                // Simulates a tap on the wifi block so it becomes the selected block once results
                // are in.
                wifiClickableBlock.performClick();
                wifiStateBlock.setVisibility(View.VISIBLE);
                findViewById(R.id.wifiBlock).setBackgroundColor(getResources().getColor(R.color.white));
                wifiBlockIndicator.setVisibility(View.VISIBLE);
                findViewById(R.id.cableStateBlock).setVisibility(View.GONE);

                if (TheSixChecksTask.StatusResult.FAIL.equals(imgInternetCheck.getTag())) {
                    parameters.put("stat_internet", RESULT_KO);
                    internetClickableBlock.setClickable(true);
                    ((TextViewMovistarRegular) findViewById(R.id.tvInternet)).setText(getString(R.string.check));
                } else {
                    parameters.put("stat_internet", RESULT_OK);
                    internetClickableBlock.setClickable(false);
                }
                if (TheSixChecksTask.StatusResult.FAIL.equals(imgTelevisionCheck.getTag())) {
                    parameters.put("stat_tv", RESULT_KO);
                    televisionClickableBlock.setClickable(true);
                    ((TextViewMovistarRegular) findViewById(R.id.tvTelevision)).setText(getString(R.string.check));
                } else {
                    parameters.put("stat_tv", RESULT_OK);
                    televisionClickableBlock.setClickable(false);
                }
                if (TheSixChecksTask.StatusResult.FAIL.equals(imgTelephoneCheck.getTag())) {
                    parameters.put("stat_voip", RESULT_KO);
                    telephoneClickableBlock.setClickable(true);
                    ((TextViewMovistarRegular) findViewById(R.id.tvTelephone)).setText(getString(R.string.check));
                } else {
                    parameters.put("stat_voip", RESULT_OK);
                    telephoneClickableBlock.setClickable(false);
                }

                // Only a plain OK counts as a passing fiber result here; FIBER_WARNING_PING_OK is
                // reported as KO.
                if (TheSixChecksTask.StatusResult.OK.equals(imgFiberCheck.getTag())) {
                    parameters.put("stat_fibra", RESULT_OK);
                } else {
                    parameters.put("stat_fibra", RESULT_KO);
                }

                fiberClickableBlock.setClickable(true);

                tvWifiPlusChannel.setVisibility(View.VISIBLE);
                // Example: quality level 3 maps to 86 degrees, which is below 87, so wifi is
                // reported KO and the bottom block is shown. Level 4 maps to 107 and is reported
                // OK.
                startWifiStatusAnimationTask(qualityDegrees);
                if (qualityDegrees < 87) {
                    parameters.put("stat_wifi", RESULT_KO);
                    bottomDiagBlock.setVisibility(View.VISIBLE);
                } else {
                    parameters.put("stat_wifi", RESULT_OK);
                    bottomDiagBlock.setVisibility(View.GONE);
                }

                Logtrust.log(Logtrust.Action.END_DIAGNOSTIC, parameters);
            }
        }

        //Optimize button management
        if (qualityDegrees < 87 && Integer.parseInt((String) tvWifiPlusChannel.getText()) <= 13) {
            // The optimize button and tip appear only when the arc is below 87 degrees and the
            // channel text parses as a number no higher than 13. For example, 64 degrees on
            // channel 6 shows them, and 64 degrees on channel 36 hides them.
            bottomDiagBlock.setVisibility(View.VISIBLE);
            btnOptimize.setVisibility(View.VISIBLE);
            tvOptimizationTip.setVisibility(View.VISIBLE);
        } else {
            bottomDiagBlock.setVisibility(View.GONE);
            btnOptimize.setVisibility(View.GONE);
            tvOptimizationTip.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the optimize dialog only once all six checks are counted as done.
     */
    public void optimizeButtonClicked(View v) {
        if (asyncTasksCompleted == 6) {
            showOptimizeDialog();
        }
    }

    /**
     * Handler that opens the same report flow as the report button.
     */
    public void reportTo1002(View v) {
        showReportIssueDialog();
    }

    /**
     * Resets every block to its analyzing state, clears the task handles and the counter, then
     * starts a new run from the fiber check as onCreate does. Later checks again follow from
     * addAsyncTaskDone.
     */
    public void repeatDiagnosisProcess(View v) {

        tvTelephoneNotAvailable.setVisibility(View.GONE);
        tvInternetNotAvailable.setVisibility(View.GONE);
        tvTelevisionNotAvailable.setVisibility(View.GONE);
        fiberLoadingDialog.show();
        internetLoadingDialog.show();
        televisionLoadingDialog.show();
        telephoneLoadingDialog.show();
        wifiLoadingDialog.show();
        cableLoadingDialog.show();
        // The block backgrounds go back to the unselected colour so no block appears selected
        // while the run is in progress.
        findViewById(R.id.fiberBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
        findViewById(R.id.wifiBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
        findViewById(R.id.cableBlock).setBackgroundColor(getResources().getColor(R.color.whitey));

        ((TextViewMovistarRegular) findViewById(R.id.tvInternet)).setText(getString(R.string.internet));
        ((TextViewMovistarRegular) findViewById(R.id.tvTelevision)).setText(getString(R.string.television));
        ((TextViewMovistarRegular) findViewById(R.id.tvTelephone)).setText(getString(R.string.telephone));

        AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "RepetirDiagnostico");
        // Requests a fresh wifi scan so the repeated wifi check can use current scan results.
        new WifiManagerNew(MyWifiApplication.getAppContext()).startScan();

        imgInternetCheck.setVisibility(View.INVISIBLE);
        imgTelevisionCheck.setVisibility(View.INVISIBLE);
        imgTelephoneCheck.setVisibility(View.INVISIBLE);
        imgWifiCheck.setVisibility(View.INVISIBLE);
        imgFiberCheck.setVisibility(View.INVISIBLE);
        imgCableCheck.setVisibility(View.INVISIBLE);
        diagOptionsBlock.setVisibility(View.GONE);
        findViewById(R.id.hidingOnDiagnosisExecution).setVisibility(View.GONE);
        internetTask = null;
        televisionTask = null;
        telephoneTask = null;
        wifiTask = null;
        fiberTask = null;
        cableTask = null;

        tvHeaderBaseStatus.setText(getResources().getString(R.string.analyzing));
        // Resetting the shared counter to 0 is what makes the next completion be treated as the
        // fiber result again.
        FailureDiagnosis.asyncTasksCompleted = 0;

        performScrollToTop();

        // Unlike onCreate, this fiber check uses the thread pool, so it does not wait behind tasks
        // still on the serial executor.
        fiberTask = new TheSixChecksTaskFiber(imgFiberCheck, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds a new dialog on each call and keeps it in the static field so its button listeners
     * can dismiss it.
     */
    public void showOptimizeDialog() {
        optimizeDialog = new Dialog(this, R.style.customDialogStyle);
        optimizeDialog.setContentView(R.layout.failure_diagnosis_optimization_dialog_content);
        Button btnCancel = (Button) optimizeDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optimizeDialog.dismiss();
            }
        });
        Button btnOptimize = (Button) optimizeDialog.findViewById(R.id.btnOptimize);
        // Confirming logs the action, opens the optimization splash screen and finishes this
        // screen through onBackPressed.
        btnOptimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "Optimizar");
                Logtrust.log(Logtrust.Action.OPTIMIZE_WIFI, null);

                optimizeDialog.dismiss();
                Intent intent = new Intent(FailureDiagnosis.this, OptimizationSplashScreen.class);
                startActivity(intent);
                onBackPressed();
            }
        });
        optimizeDialog.show();
    }

    /**
     * Spain, Colombia and Peru proceed only when NetworkServicesAccess.isMovistarPhone() is true;
     * Argentina, Chile and Brasil always proceed. Any other case opens the not-carrier-phone
     * screen and sends an error event.
     */
    public void showReportIssueDialog() {
        // Check if the user is not on a Movistar phone
        if (NetworkServicesAccess.isMovistarPhone() || Flavor.isArgentina() || Flavor.isChile() || Flavor.isBrasil()) {
            // A flavor that passes the outer check but is not listed here does nothing.
            switch (Flavor.currentFlavor()) {
                case SPAIN:
                case COLOMBIA:
                case PERU:
                    // Ask for permission in M (call phone)
                    callCAT();
                    break;
                // Chile calls the regular support number from a carrier phone and the alternative
                // number otherwise.
                case CHILE:
                    if (NetworkServicesAccess.isMovistarPhone()) {
                        callCAT();
                    } else {
                        callternativeCAT();
                    }

                    break;
                case ARGENTINA:
                    reportIssueArgentinaViaFbTwitter();
                    break;
                // Brasil asks for confirmation, then opens the support app or its store page.
                case BRASIL:
                    reportIssueDialog = new Dialog(this, R.style.customDialogStyle);
                    reportIssueDialog.setContentView(R.layout.failure_diagnosis_report_issue_dialog_content);
                    Button btnCancel = (Button) reportIssueDialog.findViewById(R.id.btnCancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportIssueDialog.dismiss();
                        }
                    });
                    Button btnProceed = (Button) reportIssueDialog.findViewById(R.id.btnProceed);
                    btnProceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportIssueDialog.dismiss();
                            openOrGoStoreMeuVivoFixoApp();
                        }
                    });
                    reportIssueDialog.show();

                    break;
            }
        } else {
            // Reached by Spain, Colombia and Peru users without a carrier phone, and by any other
            // flavor that fails the phone check.
            AnalyticsManager.sendErrorEvent("noMovistarError", REFERENCE_NAME);
            Intent actNoMov = new Intent(this, PinkNotMovistarPhone.class);
            startActivity(actNoMov);
        }
    }


    /**
     * Argentina's report dialog offers Facebook and Twitter, each trying the native app first and
     * falling back to the web page. The proceed button only closes the dialog.
     */
    private void reportIssueArgentinaViaFbTwitter() {
        reportIssueDialog = new Dialog(this, R.style.customDialogStyle);
        reportIssueDialog.setContentView(R.layout.failure_diagnosis_report_issue_dialog_content);
        Button btnFacebook = (Button) reportIssueDialog.findViewById(R.id.btnFacebook);

        // Button listener to launch Facebook fan page
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String uri = "https://www.facebook.com/examplepage/?utm_source=AppSW";
                Intent intent = null;

                // getPackageInfo throws when the Facebook app is absent, and that case goes to the
                // catch below, which opens the web page.
                Context context = getApplicationContext();
                PackageManager packman = context.getPackageManager();
                try {
                    PackageInfo packageInfo = packman.getPackageInfo("com.facebook.katana", 0);
                    int versionCode = packageInfo.versionCode;
                    // Installed app versions at or above this version code get the facewebmodal
                    // link that wraps the web page address. Older ones get the page link scheme
                    // with the page name.
                    if (versionCode >= 3002850) { //newer versions of fb app
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + uri));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + "examplepage"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) { //Facebook inst not installed
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                reportIssueDialog.dismiss();
            }
        });

        Button btnTwitter = (Button) reportIssueDialog.findViewById(R.id.btnTwitter);
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                try {
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // twitter: scheme, and the catch then opens the web profile.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1234567"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) { //Twitter inst not installed
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleaccount/?utm_source=AppSW"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                reportIssueDialog.dismiss();
            }
        });

        // The proceed button only closes the dialog.
        Button btnProceed = (Button) reportIssueDialog.findViewById(R.id.btnProceed);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportIssueDialog.dismiss();
            }
        });
        reportIssueDialog.show();
    }

    /**
     * Opens the support app when it is installed; otherwise opens its store listing through a
     * market: URI.
     */
    public void openOrGoStoreMeuVivoFixoApp() {
        PackageManager packageManager = getPackageManager();

        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, which triggers the store fallback below.
        Intent intent = packageManager.getLaunchIntentForPackage("com.gvt.minhagvt.enterprise");

        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.gvt.minhagvt.enterprise"));
        }

        startActivity(intent);
    }


    /**
     * Dials the main support number directly. Without CALL_PHONE it shows the permission dialog
     * and returns, and onRequestPermissionsResult repeats the call once permission is granted.
     */
    private void callCAT() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + NetworkServicesAccess.getSATNumber()));
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showPermissionDialog(this, 2, getString(R.string.permission_call_name), getString(R.string.permission_call_why), android.Manifest.permission.CALL_PHONE);
            return;
        }
        // Started for result with request code 0; onActivityResult logs that code and opens the
        // report-sent screen on RESULT_OK.
        startActivityForResult(intent, 0);
    }

    /**
     * Same as callCAT but dials the number NetworkServicesAccess gives for non-carrier phones;
     * used in Chile.
     */
    private void callternativeCAT() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + NetworkServicesAccess.getNonMovistarPhoneSATNumber()));
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showPermissionDialog(this, 2, getString(R.string.permission_call_name), getString(R.string.permission_call_why), android.Manifest.permission.CALL_PHONE);
            return;
        }
        startActivityForResult(intent, 0);
    }


    /**
     * Any child activity that returns RESULT_OK opens the report-sent screen, whatever the request
     * code; request code 0 is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            Log.d("ResultCode", resultCode + "");
        }
        if (Activity.RESULT_OK == resultCode) {
            startActivity(new Intent(this, ReportSentGreenSplashScreen.class));
        }
    }

    /**
     * Handles every permission request code the same way, as the outcome of the call permission.
     * An empty result array is only logged and sends no analytics.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {

            String result = "Llamada";

            // On grant, the call is retried with the same number choice as showReportIssueDialog:
            // the alternative number for Chile without a carrier phone, the main number otherwise.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionResult = "Concedido";
                if (Flavor.isChile() && !NetworkServicesAccess.isMovistarPhone()) {
                    callternativeCAT();
                } else {
                    callCAT();
                }
            } else { // Permission Refused!
                // On denial, a splash screen explains that the call permission was not granted;
                // the permission event is still sent below with "Denegado".
                permissionResult = "Denegado";
                Log.e("PERMISSION", "Phone call Denied");
                String permissionName = getString(R.string.permission_call_name);
                AnalyticsManager.sendErrorEvent("permisoError", REFERENCE_NAME);
                Intent permissionChangeSplash = new Intent(this, PinkPermissionSplashScreen.class);
                permissionChangeSplash.putExtra(PinkPermissionSplashScreen.PERMISSION, permissionName);
                permissionChangeSplash.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN, getString(R.string.permission_call_not_granted));
                startActivity(permissionChangeSplash);
            }
            AnalyticsManager.sendPermissionEvent(REFERENCE_NAME, result, permissionResult);
        } else {
            Log.e("PERMISSION", "LENGTH 0!!");
        }
    }

    /**
     * Opens the internet KO screen only after all six checks are counted as done. The same guard
     * applies to the television and telephone handlers below.
     */
    public void internetBlockClicked(View v) {
        if (asyncTasksCompleted == 6) {
            AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "DiagnosticoInternet");
            Intent intent = new Intent(this, InternetDiagnosisKOScreen.class);
            startActivity(intent);
        }
    }

    public void televisionBlockClicked(View v) {
        if (asyncTasksCompleted == 6) {
            AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "DiagnosticoTV");
            Intent intent = new Intent(this, TelevisionDiagnosisKOScreen.class);
            startActivity(intent);
        }
    }

    public void telephoneBlockClicked(View v) {
        if (asyncTasksCompleted == 6) {
            AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "DiagnosticoTelefono");
            Intent intent = new Intent(this, TelephoneDiagnosisKOScreen.class);
            startActivity(intent);
        }
    }

    /**
     * The deprecated Resources.getColor(int) call is used for the block backgrounds, which is why
     * the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    public void wifiBlockClicked(View v) {
        if (asyncTasksCompleted == 6) {
            AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "DiagnosticoWifiRouter");

            // The visible indicator marks the wifi block as already selected, so repeated taps
            // change nothing; the analytics click is still sent each time.
            if (findViewById(R.id.wifiBlockIndicator).getVisibility() != View.VISIBLE) {
                // When every check passed, the extended tips stay hidden under the wifi block.
                if (everythigWentOk) {
                    extendedTipsBlock.setVisibility(View.GONE);
                }
                findViewById(R.id.wifiStateBlock).setVisibility(View.VISIBLE);
                findViewById(R.id.wifiBlock).setBackgroundColor(getResources().getColor(R.color.white));
                findViewById(R.id.cableStateBlock).setVisibility(View.GONE);
                findViewById(R.id.wifiBlockIndicator).setVisibility(View.VISIBLE);
                findViewById(R.id.fiberBlockIndicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.fiberBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
                findViewById(R.id.cableBlockIndicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.cableBlock).setBackgroundColor(getResources().getColor(R.color.whitey));

                //Optimize button management
                if (qualityDegrees < 87 && Integer.parseInt((String) tvWifiPlusChannel.getText()) <= 13) {
                    // Same optimize rule as at the end of addAsyncTaskDone: below 87 degrees on
                    // channel 13 or lower shows the button and tip.
                    bottomDiagBlock.setVisibility(View.VISIBLE);
                    btnOptimize.setVisibility(View.VISIBLE);
                    tvOptimizationTip.setVisibility(View.VISIBLE);
                } else {
                    bottomDiagBlock.setVisibility(View.GONE);
                    btnOptimize.setVisibility(View.GONE);
                    tvOptimizationTip.setVisibility(View.GONE);
                }

                // Restarts the arc animation so the wifi quality is animated again each time this
                // block is selected.
                startWifiStatusAnimationTask(qualityDegrees);

                findViewById(R.id.tvFailureDiagnosisFiberOkContent).setVisibility(View.GONE);

                // Without an optimization the wifi tips title is shown and options stay hidden.
                // After an optimization the "still not working" title shows with the options,
                // whose bottom part is left out in Colombia.
                if (launchStatus == 0) {
                    ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle)).setText(getString(R.string.wifi_improvement_tips_title));
                    diagOptionsBlock.setVisibility(View.GONE);
                } else {
                    ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle)).setText(getString(R.string.wifi_still_not_working_properly));
                    diagOptionsBlock.setVisibility(View.VISIBLE);
                    if (!Flavor.isColombia()) {
                        diagOptionsBlockBottomSubpart.setVisibility(View.VISIBLE);
                    }

                }
                ((TextView) findViewById(R.id.block01Text)).setText(getString(R.string.wifi_improvement_tip_01));
                ((TextView) findViewById(R.id.block02Text)).setText(getString(R.string.wifi_improvement_tip_02));
                ((TextView) findViewById(R.id.block03Text)).setText(getString(R.string.wifi_improvement_tip_03));
                findViewById(R.id.tipBlock01).setVisibility(View.VISIBLE);
                findViewById(R.id.tipBlock02).setVisibility(View.VISIBLE);
                findViewById(R.id.tip2separator).setVisibility(View.VISIBLE);
                findViewById(R.id.tipBlock03).setVisibility(View.VISIBLE);
                findViewById(R.id.block03Text).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the fiber details. addAsyncTaskDone also calls it with a null view after a fiber
     * failure, which works because the view argument is never read.
     */
    public void fiberBlockClicked(View v) {
        if (asyncTasksCompleted == 6) {
            AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "DiagnosticoFibra");
            // The fiber indicator doubles as the selected state, so a repeated tap does not
            // rebuild the panel.
            if (findViewById(R.id.fiberBlockIndicator).getVisibility() != View.VISIBLE) {
                extendedTipsBlock.setVisibility(View.VISIBLE);
                findViewById(R.id.wifiStateBlock).setVisibility(View.GONE);
                findViewById(R.id.wifiBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
                findViewById(R.id.cableStateBlock).setVisibility(View.GONE);
                findViewById(R.id.wifiBlockIndicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.fiberBlockIndicator).setVisibility(View.VISIBLE);
                findViewById(R.id.fiberBlock).setBackgroundColor(getResources().getColor(R.color.white));
                findViewById(R.id.cableBlockIndicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.cableBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
                findViewById(R.id.bottomDiagBlock).setVisibility(View.GONE);
                diagOptionsBlock.setVisibility(View.GONE);
                diagOptionsBlockBottomSubpart.setVisibility(View.GONE);

                // A plain OK hides the tip rows and shows the connected text. Any other status
                // shows two fiber tips and the diagnosis options.
                if (TheSixChecksTask.StatusResult.OK.equals(imgFiberCheck.getTag())) { // FIBER IS OK
                    findViewById(R.id.tipBlock01).setVisibility(View.GONE);
                    findViewById(R.id.tipBlock02).setVisibility(View.GONE);
                    findViewById(R.id.tipBlock03).setVisibility(View.GONE);
                    findViewById(R.id.tvFailureDiagnosisFiberOkContent).setVisibility(View.VISIBLE);
                    // The VDSL and HFC models in this list get the cable-connected texts; every
                    // other model gets the fiber-connected texts.
                    switch (MyWifiApplication.getCurrentProfile().getRouterManufacturer()) {
                        case VDSL_ASKEY:
                        case VDSL_MITRASTAR:
                        case VDSL_MITRASTAR_NEW_PLUS:
                        case VDSL_MITRASTAR_NEW:
                        case VDSL_MITRASTAR_E1C:
                        case HFC_ASKEY:
                        case HFC_HITRON:
                        case HFC_ASKEY_NEW:
                        case HFC_HITRON_V22:
                            ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle)).setText(getString(R.string.diagnosis_cable_connected_header));
                            ((TextViewTelefonicaLight) findViewById(R.id.tvFailureDiagnosisFiberOkContent)).setText(getString(R.string.diagnosis_cable_connected_content));
                            break;
                        default:
                            ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle)).setText(getString(R.string.diagnosis_fiber_connected_header));
                            ((TextViewTelefonicaLight) findViewById(R.id.tvFailureDiagnosisFiberOkContent)).setText(getString(R.string.diagnosis_fiber_connected_content));
                            break;

                    }
                } else {
                    // The options' bottom part stays hidden in Colombia, as in wifiBlockClicked.
                    diagOptionsBlock.setVisibility(View.VISIBLE);
                    if (!Flavor.isColombia()) {
                        diagOptionsBlockBottomSubpart.setVisibility(View.VISIBLE);
                    }
                    ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle)).setText(getString(R.string.wifi_improvement_tips_title));
                    ((TextView) findViewById(R.id.block01Text)).setText(getString(R.string.fiber_diagnosis_info_02));
                    ((TextView) findViewById(R.id.block02Text)).setText(getString(R.string.fiber_diagnosis_info_03));
                    findViewById(R.id.tip2separator).setVisibility(View.GONE);
                    findViewById(R.id.tipBlock03).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the cable panel with cable tips and reports the port count in analytics; in the
     * Argentina flavor a tap does nothing.
     */
    public void cableBlockClicked(View v) {
        if (Flavor.isArgentina()){
            // No cable diagnosis in Argentina
        } else {
            if (asyncTasksCompleted == 6) {
                // Reads the number before the first space of the ports text written by the cable
                // check. For example, "3 ..." gives 3, and analytics then receives 4 - 3 = 1 for
                // "puertos".
                int connectedLan = Integer.parseInt(((TextView) findViewById(R.id.availablePorts)).getText().toString().split(" ")[0]);
                AnalyticsManager.sendMultiClickEvent(new String[][]{{"pageName", REFERENCE_NAME}, {"puertos", String.valueOf(4 - connectedLan)}, {"clickLabel", "DiagnosticoCable"}});
                AnalyticsManager.sendSimpleClickEvent(REFERENCE_NAME, "DiagnosticoCable");
                // The cable indicator marks this block as selected, so the panel is built only
                // when another block was showing; both analytics events are still sent before this
                // check.
                if (findViewById(R.id.cableBlockIndicator).getVisibility() != View.VISIBLE) {
                    extendedTipsBlock.setVisibility(View.VISIBLE);
                    findViewById(R.id.wifiStateBlock).setVisibility(View.GONE);
                    findViewById(R.id.wifiBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
                    findViewById(R.id.wifiBlockIndicator).setVisibility(View.INVISIBLE);
                    findViewById(R.id.fiberBlockIndicator).setVisibility(View.INVISIBLE);
                    findViewById(R.id.fiberBlock).setBackgroundColor(getResources().getColor(R.color.whitey));
                    findViewById(R.id.cableBlockIndicator).setVisibility(View.VISIBLE);
                    findViewById(R.id.cableStateBlock).setVisibility(View.VISIBLE);
                    findViewById(R.id.cableBlock).setBackgroundColor(getResources().getColor(R.color.white));
                    findViewById(R.id.bottomDiagBlock).setVisibility(View.GONE);

                    findViewById(R.id.tvFailureDiagnosisFiberOkContent).setVisibility(View.GONE);
                    diagOptionsBlock.setVisibility(View.VISIBLE);
                    diagOptionsBlockBottomSubpart.setVisibility(View.GONE);

                    ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle)).setText(getString(R.string.cable_header_tip));
                    ((TextView) findViewById(R.id.block01Text)).setText(getString(R.string.cable_diagnosis_tip_01));
                    ((TextView) findViewById(R.id.block02Text)).setText(getString(R.string.cable_diagnosis_tip_02));
                    findViewById(R.id.tipBlock01).setVisibility(View.VISIBLE);
                    findViewById(R.id.tipBlock02).setVisibility(View.VISIBLE);
                    // Chile shows two cable tips; other flavors add the third tip and its
                    // separator.
                    if (Flavor.isChile()) {
                        findViewById(R.id.tip2separator).setVisibility(View.GONE);
                        findViewById(R.id.block03Text).setVisibility(View.GONE);
                        findViewById(R.id.tipBlock03).setVisibility(View.GONE);
                    } else {
                        ((TextView) findViewById(R.id.block03Text)).setText(getString(R.string.cable_diagnosis_tip_03));
                        findViewById(R.id.tip2separator).setVisibility(View.VISIBLE);
                        findViewById(R.id.tipBlock03).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Cancelling the checks with interruption stops work when the screen leaves the foreground.
     * onPostResume then recreates the screen if fewer than six checks had completed.
     */
    @Override
    protected void onStop() {
        if (internetTask != null) {
            internetTask.cancel(true);
        }

        if (televisionTask != null) {
            televisionTask.cancel(true);
        }

        if (telephoneTask != null) {
            telephoneTask.cancel(true);
        }

        if (wifiTask != null) {
            wifiTask.cancel(true);
        }

        if (fiberTask != null) {
            fiberTask.cancel(true);
        }

        if (cableTask != null) {
            cableTask.cancel(true);
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops the static references only when they still belong to this screen.
        if (arc != null && arc == findViewById(R.id.wifiStateArc)) {
            // The arc still matches this instance's own view, so no newer instance has replaced
            // the shared statics yet. Only then are the static views, dialogs and task handles
            // released; otherwise they belong to another instance and are left alone.
            arc = null;
            reportIssueDialog = null;
            optimizeDialog = null;
            tvWifiPlusChannel = null;
            tvWifiPlusState = null;
            tvWifiPlusStateTitle = null;
            optimalTip = null;
            wifiStateBlock = null;
            extendedTipsBlock = null;
            diagOptionsBlock = null;
            diagOptionsBlockBottomSubpart = null;
            internetClickableBlock = null;
            televisionClickableBlock = null;
            telephoneClickableBlock = null;
            wifiClickableBlock = null;
            fiberClickableBlock = null;
            cableClickableBlock = null;
            tvHeaderBaseStatus = null;
            rlChannelChanged = null;
            wifiBlockIndicator = null;
            imgInternetCheck = null;
            imgTelevisionCheck = null;
            imgTelephoneCheck = null;
            imgWifiCheck = null;
            imgFiberCheck = null;
            imgCableCheck = null;
            internetTask = null;
            televisionTask = null;
            telephoneTask = null;
            wifiTask = null;
            fiberTask = null;
            cableTask = null;
        }
        super.onDestroy();
    }

    /**
     * Expands the app bar and scrolls the content back to the top, so a repeated diagnosis starts
     * with the header and first blocks in view.
     */
    public void performScrollToTop() {
        AppBarLayout abl = (AppBarLayout) findViewById(R.id.appbar);
        abl.setExpanded(true);
        findViewById(R.id.diagnosisNsv).scrollTo(0, 0);
    }

    /**
     * Finishes directly; the optimize flow also relies on this to close the screen after opening
     * the optimization splash.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // Wave animation for background
    private static void waveUploadAnimInit(final int duration, int delay, final AnimatorSet wavesAnimatorSet, final View wave) {

        // Grows a wave from 0 to 1.5 times the screen width over the given duration, repeating
        // forever. For example, a width of 1080px gives a 1620px maximum.
        ValueAnimator animationRadius = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5f)).setDuration(duration);
        animationRadius.setRepeatCount(ValueAnimator.INFINITE);
        animationRadius.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wave.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                wave.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                // Alpha falls linearly with size. At 810 of 1620 the alpha is 0.5, and the bottom
                // margin below is -810 * 0.5 + 20 = -385, which keeps the growing wave anchored
                // near the bottom edge.
                wave.setAlpha(1f - (float) ((Integer) animation.getAnimatedValue()) / (dm.widthPixels * 1.5f));
                ((ViewGroup.MarginLayoutParams) wave.getLayoutParams()).setMargins(0, 0, 0, (int) (-((Integer) animation.getAnimatedValue()).intValue() * 0.5) + 20);
                wave.requestLayout();
            }
        });
        // The delay and linear interpolator are set on the set, so the first growth is delayed and
        // each cycle grows at constant speed; starting the set is left to the caller.
        wavesAnimatorSet.setStartDelay(delay);
        wavesAnimatorSet.play(animationRadius);
        wavesAnimatorSet.setInterpolator(new LinearInterpolator());
        wavesAnimatorSet.addListener(new AnimatorListenerAdapter() {
        });
    }

    // Maps the wifi quality level to the arc rotation in degrees
    public void setWifiQuality(Integer quality) {
        // Maps quality levels 0 to 7 to rotations from 21 to 170 degrees, about 21 degrees per
        // level. Levels 0 to 3 (up to 86) fall below the 87-degree threshold used for the report
        // and the optimize rule.
        switch (quality) {
            case 0:
                qualityDegrees = 21;
                break;
            case 1:
                qualityDegrees = 43;
                break;
            case 2:
                qualityDegrees = 64;
                break;
            case 3:
                qualityDegrees = 86;
                break;
            case 4:
                qualityDegrees = 107;
                break;
            case 5:
                qualityDegrees = 129;
                break;
            case 6:
                qualityDegrees = 149;
                break;
            case 7:
                qualityDegrees = 170;
                break;
            // Values outside 0 to 7 keep the previous rotation, and a null quality throws a
            // NullPointerException when the switch unboxes it.
            default:
        }
    }

    /**
     * Opens a WhatsApp web send link with a prefilled message for the support number; used by the
     * Chile report button.
     */
    public void reportViaWhatsApp(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=56900000000&text=Tengo%20problemas%20tecnicos"));
        startActivity(intent);
    }
}
