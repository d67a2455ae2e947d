/*
 * Checks Internet access through the router, stores the outcome as internetOk in
 * LastDiagnosisResultHolder and reports it as OK or FAIL.
 */
package com.lordalin.es.miwifi.task;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;

public class TheSixChecksTaskInternet extends TheSixChecksTask {

    public TheSixChecksTaskInternet(ProgressBar pbToHide, TextView tvToShow, FailureDiagnosis activity) {
        super(pbToHide, tvToShow, activity);
    }

    public TheSixChecksTaskInternet(ImageView imageView, FailureDiagnosis activity) {
        super(imageView, activity);
    }

    @Override
    public StatusResult doInBackground(Void... voids) {
        // This check has only two outcomes and never returns UNKNOWN.
        boolean internetStatus = RouterAccess.getInstance().isInternetOn();
        LastDiagnosisResultHolder.getInstance().internetOk = internetStatus;
        return (internetStatus) ? StatusResult.OK : StatusResult.FAIL;
    }
}
