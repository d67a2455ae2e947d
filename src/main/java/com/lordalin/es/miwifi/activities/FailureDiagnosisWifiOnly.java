/*
 * Runs a Wi-Fi-only diagnosis screen. onCreate records the diagnosis time, starts a scan, launches
 * TheSixChecksTaskWifi with this activity, and builds four looping ripple animations. The
 * OptimizationStatus extra picks the header layout and whether the ripples run. addAsyncTaskDone
 * reads qualityDegrees, which only setWifiQuality assigns, so a quality must be set before it for
 * the arc, header and tips to reflect the result. Views, animator sets, task handles and the
 * completion counter live in static fields so the static animation helpers can reach them.
 * onCreate and repeatDiagnosisProcess reset that shared state before each run.
 */
package com.lordalin.es.miwifi.activities;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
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
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.RouterDates;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.task.FailureDiagnosisWifiArcRotationAndColoringTask;
import com.lordalin.es.miwifi.task.TheSixChecksTaskWifi;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.WifiManagerNew;

import org.joda.time.DateTime;

public class FailureDiagnosisWifiOnly extends WifiRequiredAppCompatActivity {

    private static final String LOG_TAG = "DiagnosisWifi";
    /**
     * The view rotated and colored by the arc task that startWifiStatusAnimationTask launches.
     */
    public static View arc;
    public static TextView tvWifiPlusState;
    public static TextView tvWifiPlusStateTitle;
    public static TextView tvWifiPlusChannel;

    //  wifi波纹动画
    public static View waveLatencyUpload01;
    public static View waveLatencyUpload02;
    public static View waveLatencyUpload03;
    public static View waveLatencyUpload04;
    /**
     * True for the run started in onCreate and cleared by repeatDiagnosisProcess, so
     * addAsyncTaskDone shows wifiStateBlock only after the first run; nothing here hides it again.
     */
    static boolean diagnosisFirstExecution = true;
    static AsyncTask wifiTask;
    /**
     * Kept so that starting a new arc task can cancel the previous one first.
     */
    static AsyncTask wifiRotationAndColorTask;
    static RelativeLayout rlChannelChanged;
    static TextView tvHeaderBaseStatus;
    static RelativeLayout wifiStateBlock;
    RelativeLayout bottomDiagBlock;
    static RelativeLayout optimalTip;
    static AnimatorSet wave01Set;
    static AnimatorSet wave02Set;
    static AnimatorSet wave03Set;
    static AnimatorSet wave04Set;
    //  dialogo
    static Dialog reportIssueDialog;
    static Dialog optimizeDialog;
    /**
     * Counts addAsyncTaskDone calls since the last reset; optimizeButtonClicked needs it to equal
     * exactly 1.
     */
    static int asyncTasksCompleted = 0;
    static RelativeLayout extendedTipsBlock;
    /**
     * Application context held statically so static methods can read resources and start the arc
     * task without an activity reference.
     */
    static Context statiContext;
    //屏幕显示参数
    static DisplayMetrics dm;
    Button btnOptimize;
    TextView tvDescBaseStatus;
    ImageView movistarRouterHeader;
    ImageView bottomAnchoredRouter;

    Bundle extras;
    /**
     * Falls back to 0 when there are no extras or the key is absent. Any value other than 0 or 1
     * matches no switch case, so the XML layout stays as is and onPostResume neither starts nor
     * pauses the ripples.
     */
    static int launchStatus;
    CoordinatorLayout.LayoutParams lp;
    /**
     * Stays 0 until setWifiQuality assigns one of its mapped values.
     */
    private int qualityDegrees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_diagnosis_wifi_only);
        // Stored before any task starts, because the static arc starter and addAsyncTaskDone read
        // resources through it.
        statiContext = getApplicationContext();
        //---------------log诊断时间-------------
        RouterDates.persistDiagnosisDateForCurrentProfile("WIFI_DIAG:", new DateTime().getMillis());
        AnalyticsManager.sendScreenViewEvent("Diagnostico", this.getClass().getSimpleName());
        WifiManagerNew wifiManager = new WifiManagerNew(this);
        wifiManager.startScan();
        //---------------log诊断时间-------------
        dm = getResources().getDisplayMetrics();
        // Looked up only outside the Brasil flavor; every later use checks the same flag, since
        // the field stays null otherwise.
        if (!Flavor.isBrasil())
            movistarRouterHeader = findViewById(R.id.movistarRouterHeader);
        tvHeaderBaseStatus = findViewById(R.id.tvHeaderBaseStatus);
        tvDescBaseStatus = findViewById(R.id.tvDescBaseStatus);
        bottomAnchoredRouter = findViewById(R.id.movistarRouterCenteredDiagnosis);
        bottomDiagBlock = findViewById(R.id.bottomDiagBlock);
        wifiStateBlock = findViewById(R.id.wifiStateBlock);
        extendedTipsBlock = findViewById(R.id.extendedTipsBlock);
        // Hidden while analysing; addAsyncTaskDone shows it again only when the quality is low.
        extendedTipsBlock.setVisibility(View.GONE);
        waveLatencyUpload01 = findViewById(R.id.waveLatencyUpload01);
        waveLatencyUpload02 = findViewById(R.id.waveLatencyUpload02);
        waveLatencyUpload03 = findViewById(R.id.waveLatencyUpload03);
        waveLatencyUpload04 = findViewById(R.id.waveLatencyUpload04);
        optimalTip = (RelativeLayout) findViewById(R.id.rlOptimalTip);
        tvWifiPlusChannel = (TextView) findViewById(R.id.tvWifiPlusChannel);
        tvWifiPlusState = (TextView) findViewById(R.id.tvWifiPlusState);
        tvWifiPlusStateTitle = (TextView) findViewById(R.id.tvWifiPlusStateTitle);
        rlChannelChanged = (RelativeLayout) findViewById(R.id.rlChannelChanged);
        tvHeaderBaseStatus.setText(getResources().getString(R.string.analyzing));
        // Static fields outlive a finished instance, so the counter and first-run flag are reset
        // here. A leftover count would otherwise block the optimize dialog.
        asyncTasksCompleted = 0;
        diagnosisFirstExecution = true;
        // The results section stays hidden until addAsyncTaskDone reveals it.
        findViewById(R.id.hidingOnDiagnosisExecution).setVisibility(View.GONE);
        Logtrust.log(Logtrust.Action.START_DIAGNOSTIC, null);
        wifiTask = new TheSixChecksTaskWifi(this, tvWifiPlusChannel, tvWifiPlusStateTitle, getApplicationContext()).execute();
        arc = findViewById(R.id.wifiStateArc);
        wave01Set = new AnimatorSet();
        wave02Set = new AnimatorSet();
        wave03Set = new AnimatorSet();
        wave04Set = new AnimatorSet();
        // All four ripples last 2800 ms and start 700 ms apart (0, 700, 1400, 2100), a quarter
        // cycle each. The start delay applies only when a set starts and the animator repeats
        // without it, so one ripple begins every 700 ms from then on.
        waveUploadAnimInit(2800, 0, wave01Set, waveLatencyUpload01);
        waveUploadAnimInit(2800, 700, wave02Set, waveLatencyUpload02);
        waveUploadAnimInit(2800, 1400, wave03Set, waveLatencyUpload03);
        waveUploadAnimInit(2800, 2100, wave04Set, waveLatencyUpload04);
        findViewById(R.id.repeaterOffer).setVisibility(View.GONE);
        AppBarLayout layout = (AppBarLayout) findViewById(R.id.appbar);
        // These app bar params get the header height chosen in the switch below.
        lp = (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
        btnOptimize = findViewById(R.id.btnOptimize);
        btnOptimize.setTransformationMethod(null);
        Button btnReport = (Button) findViewById(R.id.btnReport);
        btnReport.setTransformationMethod(null);
        Button btnTellMeMore = (Button) findViewById(R.id.btnTellMeMore);
        btnTellMeMore.setTransformationMethod(null);
        TextView tvMaybe = ((TextView) findViewById(R.id.tvMaybe));
        tvMaybe.setText(getString(R.string.repeater_offer_title));
        Intent startingIntent = getIntent();
        launchStatus = 0;
        extras = startingIntent.getExtras();
        if (extras != null) {
            launchStatus = extras.getInt("OptimizationStatus");
        }
        // 根据OptimizationStatus调整头部布局
        switch (launchStatus) {
            case 0:
                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                        getResources().getDisplayMetrics());
                if (!Flavor.isBrasil())
                    movistarRouterHeader.setVisibility(View.GONE);
                tvDescBaseStatus.setVisibility(View.GONE);
                btnReport.setVisibility(View.GONE);
                bottomAnchoredRouter.setVisibility(View.VISIBLE);
                waveLatencyUpload01.setVisibility(View.VISIBLE);
                waveLatencyUpload02.setVisibility(View.VISIBLE);
                waveLatencyUpload03.setVisibility(View.VISIBLE);
                waveLatencyUpload04.setVisibility(View.VISIBLE);
                break;
            case 1:
                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500,
                        getResources().getDisplayMetrics());
                if (!Flavor.isBrasil())
                    movistarRouterHeader.setVisibility(View.VISIBLE);
                tvHeaderBaseStatus.setText(R.string.failure_diagnosis_header_error);
                tvDescBaseStatus.setVisibility(View.VISIBLE);
                btnReport.setVisibility(View.VISIBLE);
                bottomAnchoredRouter.setVisibility(View.INVISIBLE);
                waveLatencyUpload01.setVisibility(View.GONE);
                waveLatencyUpload02.setVisibility(View.GONE);
                waveLatencyUpload03.setVisibility(View.GONE);
                waveLatencyUpload04.setVisibility(View.GONE);
                break;
        }
        // This code attaches a listener to the report button only in the Argentina flavor.
        if (Flavor.isArgentina()) {
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    raiseReportIssueDialog();
                }
            });
        }
        final CollapsingToolbarLayout cl = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Hides the centered router once the visible toolbar height drops below twice its
                // minimum. With a minimum of 56 px and a height of 480 px, an offset of -400
                // leaves 80 < 112, so alpha becomes 0. An offset of -300 leaves 180, so the image
                // shows at half alpha in the Brasil flavor and full alpha elsewhere.
                if (cl.getHeight() + verticalOffset < (2 * ViewCompat.getMinimumHeight(cl))) {
                    findViewById(R.id.movistarRouterCenteredDiagnosis).setAlpha(0);
                } else if (Flavor.isBrasil()) {
                    findViewById(R.id.movistarRouterCenteredDiagnosis).setAlpha(0.5f);
                } else {
                    findViewById(R.id.movistarRouterCenteredDiagnosis).setAlpha(1);
                }
            }
        });
    }

    /**
     * 设置title后退
     */
    public void goBack(View v) {
        onBackPressed();
    }

    //  弹窗
    private void raiseReportIssueDialog() {
        // A new dialog is built on each call and kept in the static field so the button listeners
        // can dismiss it.
        reportIssueDialog = new Dialog(this, R.style.customDialogStyle);
        reportIssueDialog.setContentView(R.layout.failure_diagnosis_report_issue_dialog_content);
        final Button btnFacebook = (Button) reportIssueDialog.findViewById(R.id.btnFacebook);
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getApplicationContext().getPackageManager();
                // getPackageInfo throws when the app is not installed, and the catch then opens
                // the web page in a browser. A failing startActivity inside the try also lands
                // there.
                try {
                    PackageInfo pi = pm.getPackageInfo("com.facebook.katana",
                            0);
                    // Installed versions at or above this version code get the web-modal deep
                    // link; older ones get the page deep link.
                    if (pi.versionCode >= 3002850) {
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/ExampleCompanyPage");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + "ExampleCompanyPage"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // no Facebook app, revert to browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleCompanyPage"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                // The dialog closes after whichever link was opened.
                reportIssueDialog.dismiss();
            }
        });
        final Button btnTwitter = (Button) reportIssueDialog.findViewById(R.id.btnTwitter);
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles this scheme, startActivity throws and the catch
                // opens the web profile instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=000000000"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // no Twitter app, revert to browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleCompanyPage"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                reportIssueDialog.dismiss();
            }
        });
        final Button btnClose = (Button) reportIssueDialog.findViewById(R.id.btnProceed);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportIssueDialog.dismiss();
            }
        });
        reportIssueDialog.show();
    }

    @Override
    protected void onPostResume() {
        // Re-read on every resume, so the ripples restart after onStop ended them whenever the
        // screen was opened with status 0.
        if (extras != null) {
            launchStatus = extras.getInt("OptimizationStatus");
        }
        switch (launchStatus) {
            case 0:
                startUploadWavesAnimation();
                break;
            case 1:
                stopUploadWavesAnimation();
                break;
        }
        super.onPostResume();
    }

    /**
     * 启动wifi状态弧的旋转和着色任务
     */
    private static void startWifiStatusAnimationTask(int degrees) {
        // The state text is hidden before the new arc task starts; the task receives this same
        // view.
        tvWifiPlusState.setVisibility(View.INVISIBLE);

        // Cancelling first keeps two tasks from animating the arc at once when a repeated
        // diagnosis finishes.
        if (wifiRotationAndColorTask != null) {
            wifiRotationAndColorTask.cancel(true);
        }
        wifiRotationAndColorTask = new FailureDiagnosisWifiArcRotationAndColoringTask(statiContext.getApplicationContext(), arc, degrees, tvWifiPlusState, "Diagnostico")
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 在诊断后，添加结果
     */
    public void addAsyncTaskDone() {
        Log.d(LOG_TAG, "AddAsyncTaskDone");
        // Each completed check run adds one; optimizeButtonClicked compares this count against 1.
        asyncTasksCompleted++;
        findViewById(R.id.hidingOnDiagnosisExecution).setVisibility(View.VISIBLE);
        Log.d("AsyncTaskWifiOnly", "DONE.");
        //显示最后诊断结果的Title
        if (launchStatus == 0) {
            ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle))
                    .setText(getString(R.string.wifi_improvement_tips_title));
            bottomDiagBlock.setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tvFailureDiagnosisBasicStepsTitle))
                    .setText(getString(R.string.wifi_still_not_working_properly));
            bottomDiagBlock.setVisibility(View.VISIBLE);
        }
        // The arc animates to whatever qualityDegrees holds when this runs.
        startWifiStatusAnimationTask(qualityDegrees);
        // 86 is the value for quality 3, so qualities 0–3 (21, 43, 64, 86 degrees) give the not-OK
        // header, three tips and the optimize button. Qualities 4–7 (107 to 170) give the OK
        // header and hide those blocks. Both branches set bottomDiagBlock again, so only the title
        // above depends on launchStatus.
        if (qualityDegrees <= 86) {
            tvHeaderBaseStatus.setText(statiContext.getResources()
                    .getString(R.string.failure_diagnosis_header_wifi_only_nok));
            ((TextView) findViewById(R.id.block01Text)).setText(getString(R.string.wifi_improvement_tip_01));
            ((TextView) findViewById(R.id.block02Text)).setText(getString(R.string.wifi_improvement_tip_02));
            ((TextView) findViewById(R.id.block03Text)).setText(getString(R.string.wifi_improvement_tip_03));
            (findViewById(R.id.tip2separator)).setVisibility(View.VISIBLE);
            (findViewById(R.id.tipBlock03)).setVisibility(View.VISIBLE);
            bottomDiagBlock.setVisibility(View.VISIBLE);
            extendedTipsBlock.setVisibility(View.VISIBLE);
            btnOptimize.setVisibility(View.VISIBLE);
        } else {
            tvHeaderBaseStatus.setText(statiContext.getResources()
                    .getString(R.string.failure_diagnosis_header_wifi_only));
            bottomDiagBlock.setVisibility(View.GONE);
            extendedTipsBlock.setVisibility(View.GONE);
            btnOptimize.setVisibility(View.GONE);
        }
        if (diagnosisFirstExecution)
            wifiStateBlock.setVisibility(View.VISIBLE);
        // For the listed connection types the optimize button is hidden whatever the quality; any
        // other type keeps the visibility set by the quality branch.
        switch (NetworkServicesAccess.getConnectedTo()) {
            case OLD_BASEPORT_WIFI:
            case OLD_BASEPORT_WIFIPLUS:
            case BASEPORT_V2_WIFIPLUS:
            case HGU_WIFI_PLUS:
            case NONE:// 这些连接类型不显示优化按钮
                btnOptimize.setVisibility(View.GONE);
                break;
        }
    }

    public void optimizeButtonClicked(View v) {
        // The counter is 0 while a repeated diagnosis runs, so clicks during analysis do nothing.
        if (asyncTasksCompleted == 1) {
            showOptimizeDialog();
        }
    }

    public void repeatDiagnosisProcess(View v) {
        AnalyticsManager.sendSimpleClickEvent("Diagnostico", "RepetirDiagnostico");
        WifiManagerNew wifiManager = new WifiManagerNew(getApplicationContext());
        wifiManager.startScan();

        // Clearing the flag stops addAsyncTaskDone from touching wifiStateBlock on repeated runs.
        diagnosisFirstExecution = false;
        bottomDiagBlock.setVisibility(View.GONE);
        findViewById(R.id.hidingOnDiagnosisExecution).setVisibility(View.GONE);
        wifiTask = null;
        tvHeaderBaseStatus.setText(getResources().getString(R.string.analyzing));
        asyncTasksCompleted = 0;
        // Scrolls back up so the header shows the analysing text while the new run works.
        performScrollToTop();
        // Repeated runs go to the thread-pool executor, unlike the first run, which uses
        // execute().
        wifiTask =
                new TheSixChecksTaskWifi(this, tvWifiPlusChannel, tvWifiPlusStateTitle, getApplicationContext())
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void showOptimizeDialog() {
        optimizeDialog = new Dialog(this, R.style.customDialogStyle);
        optimizeDialog.setContentView(R.layout.failure_diagnosis_optimization_dialog_content);
        final Button btnCancel = (Button) optimizeDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optimizeDialog.dismiss();
            }
        });
        // This is the dialog's own button, a local that shadows the activity field of the same
        // name.
        final Button btnOptimize = (Button) optimizeDialog.findViewById(R.id.btnOptimize);
        btnOptimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logtrust.log(Logtrust.Action.OPTIMIZE_WIFI, null);
                AnalyticsManager.sendSimpleClickEvent("Diagnostico", "Optimizar");
                optimizeDialog.dismiss();
                Intent jump = new Intent(FailureDiagnosisWifiOnly.this, OptimizationSplashScreen.class);
                startActivity(jump);
                // Finishing after starting the splash screen keeps this diagnosis out of the back
                // stack.
                onBackPressed();
            }
        });
        optimizeDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is only logged; it does not change what happens below.
        if (0 == requestCode) {
            Log.d("ResultCode", resultCode + "");
        }
        // The report-sent screen opens for any request code.
        if (RESULT_OK == resultCode) {
            Intent reportSent = new Intent(FailureDiagnosisWifiOnly.this, ReportSentGreenSplashScreen.class);
            startActivity(reportSent);
        }
    }

    @Override
    protected void onStop() {
        Log.d(LOG_TAG, "OnStop called");
        // Pausing and then ending resets the sets, so isRunning reports false afterwards and
        // startUploadWavesAnimation calls start, replaying the staggered delays.
        stopUploadWavesAnimation();
        wave01Set.end();
        wave02Set.end();
        wave03Set.end();
        wave04Set.end();
        super.onStop();
    }

    /**
     * 置顶
     */
    public void performScrollToTop() {
        ((AppBarLayout) findViewById(R.id.appbar)).setExpanded(true);
        // Scrolls the nested scroll view to its origin after expanding the app bar.
        findViewById(R.id.diagnosisNsv).scrollTo(0, 0);
    }

    /**
     * 停止动画
     */
    public static void stopUploadWavesAnimation() {
        // isRunning is false while a set is still waiting out its start delay, so such a set is
        // not paused here.
        if (wave01Set.isRunning()) {
            wave01Set.pause();
        }
        if (wave02Set.isRunning()) {
            wave02Set.pause();
        }
        if (wave03Set.isRunning()) {
            wave03Set.pause();
        }
        if (wave04Set.isRunning()) {
            wave04Set.pause();
        }
    }

    public static void startUploadWavesAnimation() {
        //应该先判断状态，如果停止就重新启动，如果是暂停就继续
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
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    //  波纹动画初始化：动画长度、启动延迟、动画集合、图标
    private static void waveUploadAnimInit(final int duration, int startDelay, final AnimatorSet waveSet, final View wave) {

        // Animates an integer from 0 to 1.5 times the screen width in pixels. For a width of 1080
        // the value runs 0 to 1620. At 810 the ripple is 810 px square, alpha is 1 − 810/1620 =
        // 0.5, and the bottom margin is −405 + 20 = −385, so it grows outward from below while
        // fading out.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) (dm.widthPixels * 1.5f)).setDuration(duration);
        //  無限迴圈
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wave.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                wave.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                //透明度的動畫
                wave.setAlpha(1 - ((Integer) animation.getAnimatedValue() / (dm.widthPixels * 1.5f)));
                ((ViewGroup.MarginLayoutParams) wave.getLayoutParams())
                        .setMargins(0, 0, 0, (int) -((Integer) animation.getAnimatedValue() * 0.5) + 20);
                //  要求重新布局
                wave.requestLayout();
            }
        });
        //  启动延迟
        waveSet.setStartDelay(startDelay);
        // Each set plays a single animator; the linear interpolator makes size and fade change at
        // a constant rate.
        waveSet.play(valueAnimator);
        //  线性插值
        waveSet.setInterpolator(new LinearInterpolator());
        waveSet.addListener(new AnimatorListenerAdapter() {
        });
    }

    public void setWifiQuality(Integer quality) {
        // Maps quality 0–7 to arc degrees in steps of about 21 to 22, so 7 maps to 170. Values
        // outside that range leave qualityDegrees unchanged.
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
        }
    }
}
