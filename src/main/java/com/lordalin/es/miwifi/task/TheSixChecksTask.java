/*
 * Base for the diagnosis checks: each subclass supplies doInBackground returning a StatusResult,
 * and this class shows that result on the UI thread. The three constructors set up three display
 * modes: an icon on FailureDiagnosis, a progress bar plus text, or no view at all for
 * FailureDiagnosisWifiOnly. onPostExecute picks the mode from the activity type and whether an
 * icon was given, and in both activity modes reports completion through addAsyncTaskDone.
 */
package com.lordalin.es.miwifi.task;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.activities.FailureDiagnosisWifiOnly;

/**
 * Base async task for the diagnosis checks. This task should be
 * extended for each check, which is run in the background
 */
public abstract class TheSixChecksTask extends AsyncTask<Void, Float, TheSixChecksTask.StatusResult> {
    private static final String LOG_TAG = "SixChecksTask";
    /**
     * Both fiber warnings get the same KO icon as FAIL, but they remain distinct values in the
     * icon's tag.
     */
    public enum StatusResult {OK, FAIL, UNKNOWN, FIBER_WARNING_PING_OK, FIBER_WARNING_PING_NOK}
    ProgressBar pbToHide;
    TextView tvToShow;
    /**
     * Typed as AppCompatActivity so one field serves both activity classes; onPostExecute casts it
     * after an instanceof check.
     */
    AppCompatActivity activity;

    ImageView imgToShow;

    public TheSixChecksTask(ProgressBar pbToHide, TextView tvToShow, FailureDiagnosis activity) {
        this.pbToHide = pbToHide;
        this.tvToShow = tvToShow;
        this.activity = activity;
    }

    public TheSixChecksTask(ImageView imageView, FailureDiagnosis activity) {
        this.imgToShow = imageView;
        this.activity = activity;
    }

    public TheSixChecksTask(FailureDiagnosisWifiOnly activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // Only in icon mode is the icon hidden until the result arrives.
        if (this.activity.getClass().getSimpleName().equals("FailureDiagnosis") && imgToShow != null) {
            imgToShow.setVisibility(View.INVISIBLE);
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(StatusResult result) {
        Log.d(LOG_TAG, "onPostexecute: "+ activity.getClass().getName());
        if (activity instanceof FailureDiagnosis && imgToShow != null) {
            // result must not be null here, because switching on a null enum throws
            // NullPointerException.
            switch (result) {
                case OK:
                    imgToShow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_action_ic_check_green, null));
                    break;
                case UNKNOWN:
                    imgToShow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_interrogante, null));
                    break;
                case FAIL:
                    imgToShow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_diagnostic_ko, null));
                    break;
                case FIBER_WARNING_PING_OK:
                case FIBER_WARNING_PING_NOK:
                    imgToShow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_diagnostic_ko, null));
                    break;
            }

            // Keeps the StatusResult on the icon as its tag, where code that holds the view can
            // read it back.
            imgToShow.setTag(result);
            imgToShow.setVisibility(View.VISIBLE);

            Log.d(LOG_TAG, "Calling AsyncTaskDone");
            ((FailureDiagnosis) activity).addAsyncTaskDone();
        } else if (activity instanceof FailureDiagnosisWifiOnly) {
            Log.d(LOG_TAG, "Calling AsyncTaskDone");
            ((FailureDiagnosisWifiOnly) activity).addAsyncTaskDone();
        } else {
            // Progress-bar mode needs pbToHide and tvToShow to be non-null; only OK shows in
            // green, while FAIL, UNKNOWN and both fiber warnings show the not-OK text in red.
            pbToHide.setVisibility(View.GONE);
            if (StatusResult.OK.equals(result)) {
                tvToShow.setText(activity.getApplicationContext().getString(R.string.status_ok));
                tvToShow.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.pine_green));
                tvToShow.setVisibility(View.VISIBLE);
            } else {
                tvToShow.setText(activity.getApplicationContext().getString(R.string.status_not_ok));
                tvToShow.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.friendly_red));
                tvToShow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Redeclared public and abstract, so every check must implement it and return its own
     * StatusResult.
     */
    @Override
    public abstract StatusResult doInBackground(Void... voids);

}
