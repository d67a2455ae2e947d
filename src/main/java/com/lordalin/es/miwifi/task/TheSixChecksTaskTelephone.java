package com.lordalin.es.miwifi.task;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;

public class TheSixChecksTaskTelephone extends TheSixChecksTask {

    public TheSixChecksTaskTelephone(ProgressBar pbToHide, TextView tvToShow, FailureDiagnosis activity) {
        super(pbToHide, tvToShow, activity);
    }

    public TheSixChecksTaskTelephone(ImageView imageView, FailureDiagnosis activity) {
        super(imageView, activity);
    }

    @Override
    public StatusResult doInBackground(Void... voids) {
        try {
            // Chile: for these VDSL routers the Fixed Telephony state is shown without checking the provisioning
            RouterManufacturer manufacturer = MyWifiApplication.getCurrentProfile().getRouterManufacturer();
            // For Chile with these three manufacturers, the provisioning check is skipped and the
            // phone state is read directly.
            boolean severalPortsCondition = Flavor.isChile() &&
                    (manufacturer.equals(RouterManufacturer.VDSL_MITRASTAR_E1C) || (manufacturer.equals(RouterManufacturer.VDSL_MITRASTAR_NEW) || manufacturer.equals(RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS)));

            if (!severalPortsCondition) {
                if (!RouterAccess.getInstance().isVoiceProvisioned()) {
                    return StatusResult.UNKNOWN; // If service not provisioned is UNKNOWN status
                }
            }
            // Colombian CLI routers query provisioning again, even after the check above passed.
            if (Flavor.isColombia() && RouterAccess.getInstance().getInnerAccess().isCliRouter()) {
                // Colombia: for CLI routers only display Fixed Telephony state if customer has got Fixed Telephony provisioned
                if (!RouterAccess.getInstance().isVoiceProvisioned()) {
                    return StatusResult.UNKNOWN; // If service not provisioned is UNKNOWN status
                }
            }
            boolean telephoneStatus = RouterAccess.getInstance().isTelephoneOn();
            // voipOk is set only when the phone state was read; UNKNOWN paths leave it unchanged.
            LastDiagnosisResultHolder.getInstance().voipOk = telephoneStatus;
            return (telephoneStatus) ? StatusResult.OK : StatusResult.FAIL;
        } catch (Exception e) {
            // Any error, including a null profile or manufacturer, gives UNKNOWN rather than FAIL.
            Log.e("Telephone", "Error", e);
            return StatusResult.UNKNOWN;
        }
    }
}
