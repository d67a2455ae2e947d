package com.lordalin.es.miwifi.task;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;

public class TheSixChecksTaskTelevision extends TheSixChecksTask {

    public TheSixChecksTaskTelevision(ProgressBar pbToHide, TextView tvToShow, FailureDiagnosis activity) {
        super(pbToHide, tvToShow, activity);
    }

    public TheSixChecksTaskTelevision(ImageView imageView, FailureDiagnosis activity) {
        super(imageView, activity);
    }

    @Override
    public StatusResult doInBackground(Void... voids) {
        try {
            // TV state is checked ONLY if TV is provisioned
            if (!RouterAccess.getInstance().isTVProvisioned()) {
                return StatusResult.UNKNOWN; // If service not provisioned is UNKNOWN status
            }

            // TV could be ON only if a decoder has been registered; otherwise it is shown as OFF
            boolean tvStatus = (!Devices.getInstance().getDescos().isEmpty()) && RouterAccess.getInstance().isTvOn();
            // tvOk is written only for provisioned TV; the UNKNOWN paths leave it as it was.
            LastDiagnosisResultHolder.getInstance().tvOk = tvStatus;
            return (tvStatus) ? StatusResult.OK : StatusResult.FAIL;
        } catch (Exception e) {
            // Errors, including from the decoder lookup, give UNKNOWN rather than FAIL.
            Log.e("Television", "Error", e);
            return StatusResult.UNKNOWN;
        }
    }
}
