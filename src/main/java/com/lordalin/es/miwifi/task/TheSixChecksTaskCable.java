/*
 * Reads the on or off state of the router's Ethernet ports in the background and draws it on the
 * diagnosis screen. doInBackground stores RouterAccess.isCableOn in portsOn and maps any exception
 * to UNKNOWN. onPostExecute first runs the base result display, then colours four port views green
 * or light grey, swaps in ethernet on and off images for the Chile flavor, and writes how many
 * ports are off as the available-port count.
 */
package com.lordalin.es.miwifi.task;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;

public class TheSixChecksTaskCable extends TheSixChecksTask {

    /**
     * Written on the background thread and read in onPostExecute; it stays null when the read
     * fails.
     */
    boolean[] portsOn;
    View port1, port2, port3, port4;
    ImageView imgPort1, imgPort2, imgPort3, imgPort4;
    TextView availablePorts;

    /**
     * Progress-bar mode without port views; the base class shows only the OK or not-OK text.
     */
    public TheSixChecksTaskCable(ProgressBar pbToHide, TextView tvToShow, FailureDiagnosis activity) {
        super(pbToHide, tvToShow, activity);
    }

    public TheSixChecksTaskCable(ImageView imageView, FailureDiagnosis activity, View port1, View port2, View port3, View port4, ImageView imagePort1, ImageView imagePort2, ImageView imagePort3, ImageView imagePort4, TextView availablePorts) {
        super(imageView, activity);
        this.port1 = port1;
        this.port2 = port2;
        this.port3 = port3;
        this.port4 = port4;

        this.imgPort1 = imagePort1;
        this.imgPort2 = imagePort2;
        this.imgPort3 = imagePort3;
        this.imgPort4 = imagePort4;
        this.availablePorts = availablePorts;
    }


    @Override
    public StatusResult doInBackground(Void... voids) {
        try {
            // Any exception, not only a router error, is reported as UNKNOWN rather than FAIL.
            portsOn = RouterAccess.getInstance().isCableOn();
            return StatusResult.OK;
        } catch (Exception e) {
            Log.e("Cable", "Error", e);
            return StatusResult.UNKNOWN;
        }
    }

    @Override
    protected void onPostExecute(StatusResult result) {
        // super runs first, so the status icon and addAsyncTaskDone are handled even when portsOn
        // is null and the method returns early.
        super.onPostExecute(result);
        // The cable state could not be read: nothing to show for the ports
        if (portsOn == null) {
            return;
        }
        // portsOn needs at least four entries, and index i maps to port i+1.
        port1.setBackgroundColor((!portsOn[0]) ? activity.getResources().getColor(R.color.even_lighter_gray) : activity.getResources().getColor(R.color.shinyGreen));
        port2.setBackgroundColor((!portsOn[1]) ? activity.getResources().getColor(R.color.even_lighter_gray) : activity.getResources().getColor(R.color.shinyGreen));
        port3.setBackgroundColor((!portsOn[2]) ? activity.getResources().getColor(R.color.even_lighter_gray) : activity.getResources().getColor(R.color.shinyGreen));
        port4.setBackgroundColor((!portsOn[3]) ? activity.getResources().getColor(R.color.even_lighter_gray) : activity.getResources().getColor(R.color.shinyGreen));


        // The port images change only in the Chile flavor; elsewhere only the background colours
        // show the state.
        if (Flavor.isChile()) {
            imgPort1.setImageDrawable((!portsOn[0]) ? ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_off, null) : ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_on, null));
            imgPort2.setImageDrawable((!portsOn[1]) ? ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_off, null) : ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_on, null));
            imgPort3.setImageDrawable((!portsOn[2]) ? ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_off, null) : ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_on, null));
            imgPort4.setImageDrawable((!portsOn[3]) ? ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_off, null) : ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ethernet_on, null));
        }

        // Counts off ports across the whole array, e.g. {true, false, false, true} gives 2, which
        // serves both as the plural selector and as the format argument.
        int quantity = 0;
        for (boolean portOn : portsOn) {
            if (!portOn) {
                quantity++;
            }
        }

        availablePorts.setText(activity.getResources().getQuantityString(R.plurals.failure_diagnosis_available_ports, quantity, quantity));
    }
}
