/*
 * Checks the fiber line and records the findings in LastDiagnosisResultHolder. It waits for a
 * Wi-Fi connection and returns FAIL only when the phone is connected to nothing. It then resets
 * the holder, logs in to the router and reads a FiberStatus. GREAT sets fibraOk, DISCONNECTED
 * marks the diagnosis type as connectivity, and PROBLEM runs an Internet check to choose between
 * the two fiber warnings.
 */
package com.lordalin.es.miwifi.task;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;
import com.lordalin.es.miwifi.util.Logtrust;

import java.util.HashMap;

public class TheSixChecksTaskFiber extends TheSixChecksTask {


    public TheSixChecksTaskFiber(ProgressBar pbToHide, TextView tvToShow, FailureDiagnosis activity) {
        super(pbToHide, tvToShow, activity);
    }

    public TheSixChecksTaskFiber(ImageView imageView, FailureDiagnosis activity) {
        super(imageView, activity);
    }

    @Override
    public StatusResult doInBackground(Void... voids) {
        // wait until this phone is connected

        try {
            NetworkServicesAccess.waitUntilConnectedAnywhere();
        } catch (WifiNotFoundException e) {
            Log.e("FiberTask", "Not connected");
            // Other WifiNotFoundException cases fall through, and the check continues.
            if (NetworkServicesAccess.WifiConnectedTo.NONE.equals(e.getConnectedTo())) {
                return StatusResult.FAIL;
            }
        }

        // log in to router
        LastDiagnosisResultHolder.getInstance().initialize();
        // The login comes before isFiberOn and getReadableFiberPower, which both read from the
        // router.
        RouterAccess.getInstance().doLogin();

        FiberStatus status = RouterAccess.getInstance().isFiberOn();
        // fibraOk is true only for GREAT, so PROBLEM counts as not OK here even though it returns
        // a warning below.
        LastDiagnosisResultHolder.getInstance().fibraOk = FiberStatus.GREAT == status;
        if (FiberStatus.DISCONNECTED == status) {
            LastDiagnosisResultHolder.getInstance().type = LastDiagnosisResultHolder.Type.CONECTIVIDAD;
        }

        // Argentina only: the readable optical power is sent as stat_fibra; an expired login skips
        // only this event.
        if (Flavor.isArgentina()) {
            try {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("stat_fibra", RouterAccess.getInstance().getReadableFiberPower());
                Logtrust.log(Logtrust.Action.LOGTRUST_OPTICALPOWER, eventParams);
            } catch (LoginExpiredException e) {
                e.printStackTrace();
            }
        }

        // e.g. PROBLEM with a working Internet check gives FIBER_WARNING_PING_OK, which the base
        // class still shows with the KO icon; any status not listed gives UNKNOWN.
        switch (status) {
            case DISCONNECTED:
                return StatusResult.FAIL;
            case GREAT:
                return StatusResult.OK;
            case PROBLEM:
                // if fiber has got a problem check if there's a valid Internet connection
                return (NetworkServicesAccess.checkInternetStatus()) ? StatusResult.FIBER_WARNING_PING_OK : StatusResult.FIBER_WARNING_PING_NOK;
            default:
                return StatusResult.UNKNOWN;
        }
    }
}
