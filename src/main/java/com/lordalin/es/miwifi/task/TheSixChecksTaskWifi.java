package com.lordalin.es.miwifi.task;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.activities.FailureDiagnosisWifiOnly;
import com.lordalin.es.miwifi.opimization.Utils;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Tarea para obtención y presentación de indicadores de conexión Wifi y conexión a router.
 * Logica para averiguar si estamos conectados a un base port con o sin wifiplus.
 */
public class TheSixChecksTaskWifi extends TheSixChecksTask{
    int channel = 1;

    private boolean connectedToBasePort = false;
    private boolean connectedToWifiPlus = false;
    /**
     * This flag only turns false when a matching base port reports V2. If nothing matches, it
     * keeps this default.
     */
    private boolean connectedToOldBasePort = true;

    TextView wifiChannelText;
    TextView wifiTypeText;

    Context contexto;

    /**
     * Constructor.
     * @param imgToShow             People Ring image.
     * @param activity              The activity that invokes the task.
     * @param wifiChannelText       Channel Text.
     * @param wifiTypeText          nuevo texto con info sobre el tipo de wifi y si estamo en pickup/plus o no.
     * @param contextReference

     */
    public TheSixChecksTaskWifi(ImageView imgToShow, FailureDiagnosis activity, TextView wifiChannelText,
                                TextView wifiTypeText, Context contextReference) {
        super(imgToShow, activity);
        this.wifiChannelText = wifiChannelText;
        this.wifiTypeText = wifiTypeText;
        this.contexto = contextReference;
    }

    /**
     * Constructor específico para el diagnostico de solo wifi (que no necesita imagen ni arco para mostrar 
     * la rotura de estado del diagnostico)
     * @param wifiDiagnosisActivity
     * @param wifiChannelText
     * @param wifiTypeText
     * @param contextReference
     */

    public TheSixChecksTaskWifi(FailureDiagnosisWifiOnly wifiDiagnosisActivity, TextView wifiChannelText,
                                TextView wifiTypeText, Context contextReference) {
        super(wifiDiagnosisActivity);
        this.wifiChannelText = wifiChannelText;
        this.wifiTypeText = wifiTypeText;
        this.contexto = contextReference;
    }

    /**
     * Call to check QUALITY and channel.
     * @param params Not used parameter here.
     */
    @Override
    public StatusResult doInBackground(Void... params) {

        // The channel must be resolved before it is stored in the shared diagnosis result holder.
        this.setCurrentConnectedChannel();
        LastDiagnosisResultHolder.getInstance().channel = channel;

        //CALCULAR CALIDAD!!!! (RSSI -> QUALITY)
        Log.d("RSSI", ""+Utils.getCurrentRssi());
        // With 8 levels the quality is a bucket from 0 to 7.
        int quality = WifiManager.calculateSignalLevel(Utils.getCurrentRssi(), 8);
        Log.d("QUALITY", ""+quality);

        // The activity method is looked up by name with an Integer parameter, so it must be public
        // and take Integer, not int. If it is absent or fails, the error is only logged and the
        // task still returns OK.
        try {
            Method m = activity.getClass().getMethod("setWifiQuality",Integer.class);
            m.invoke(activity, quality);
        } catch (Exception e) {
            Log.e("ERRORACO","Reflection",e);
        }

        return StatusResult.OK;
    }


    /**
     * Checks which band and network of the current Wifi we are connected to
     * and updates the channel and connection flags.
     */
    private void setCurrentConnectedChannel(){

        WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();

        // The BSSID is upper-cased before matching, so stored BSSIDs must be upper case to match
        // with equals.
        String rawBssid = wifiManager.getConnectionInfo().getBSSID();
        String currentBssid = rawBssid != null ? rawBssid.toUpperCase() : null;

        List<BasePort> basePortList = MyWifiApplication.getCurrentProfile().getBasePortList();

        // The loop never breaks, so the last matching base port wins. Each entry has its own try,
        // so a failing entry is logged and the remaining ones are still scanned.
        for(BasePort bp: basePortList){

            try{

                // The normal network is tested before the Wifi Plus one, so a BSSID equal to both
                // counts as normal.
                if(currentBssid != null && currentBssid.equals(bp.getNormalWifi().getBssid())){
                    this.channel = bp.getAccess().getInnerAccess().getNormalWifiChannel();
                    this.connectedToBasePort = true;
                    this.connectedToWifiPlus = false;
                    this.connectedToOldBasePort = (!bp.getRouterManufacturer().isBasePortV2());
                }

                else if (currentBssid != null && currentBssid.equals(bp.getWifiPlus().getBssid())){
                    this.channel = bp.getAccess().getInnerAccess().getWifiPlusChannel();
                    this.connectedToBasePort = true;
                    this.connectedToWifiPlus = true;
                    this.connectedToOldBasePort = (!bp.getRouterManufacturer().isBasePortV2());
                }


            }catch(Exception ex){
                Log.e("Channel", "Error", ex);
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }

        // This is the fallback when no base port matched. Here connectedToWifiPlus means the 5 GHz
        // band, identified by the Wifi5G SSID or the band-steering BSSID.
        if (!this.connectedToBasePort){

            boolean connectedToNormal2ghz = true;

            Profile profile = MyWifiApplication.getCurrentProfile();

            // Para identificación de conexión 5Ghz usaremos el Wifi5G
            if (NetworkServicesAccess.isConnectedToSsid(MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid())
                    || (currentBssid != null && currentBssid.equals(profile.getNormalWifi().getBandSteeringBssid()))) {
                connectedToNormal2ghz = false;
            }

            this.connectedToWifiPlus = !connectedToNormal2ghz;

            RouterAccess routerAccess = RouterAccess.getInstance();
            channel = connectedToNormal2ghz?routerAccess.getWifiChannel():routerAccess.getWifiChannel5G();
        }

        // The fallback replaces only 0. A value of -1 passes through and selects the hidden-views
        // text later.
        if (this.channel == 0){
            // A channel of 0 is not trusted, so the profile's last known channel is used instead
            this.channel = MyWifiApplication.getCurrentProfile().getChannel();
            Log.w("WifiCheck", "Channel not trusted (0), using last known channel: " + this.channel);
        }

    }

    /**
     * Update the info about Wifi type and Channel.
     */
    @Override
    protected void onPostExecute(StatusResult status){

        // The parent result is processed first, then the channel and type texts are filled in.
        super.onPostExecute(status);

        this.wifiChannelText.setText(Integer.toString(channel));

        this.wifiTypeText.setText(this.buildWifiTypeText());
    }


    /**
     * Builds the text describing the type of Wifi connection.
     */
    private String buildWifiTypeText(){

        // With channel -1 the Plus state and arc views are hidden. If no base port matched,
        // connectedToOldBasePort is still true, so one of the two base port strings is returned.
        if (this.channel == -1){

            //Ocultamos los elementos del 6check de Wifi PlugPlus/Plus
            activity.findViewById(R.id.tvWifiPlusState).setVisibility(View.GONE);
            activity.findViewById(R.id.diagnosticArcAndChannel).setVisibility(View.GONE);

            if (this.connectedToOldBasePort && this.connectedToWifiPlus){
                return this.contexto.getString(R.string.connected_to_bpwifiplus);
            }

            else if (this.connectedToOldBasePort && !this.connectedToWifiPlus) {
                return this.contexto.getString(R.string.connected_to_bpwifi);
            }

            else
                return this.contexto.getString(R.string.out_of_sw);
        }

        // One string for each combination of the base port and Wifi Plus flags.
        if (this.connectedToBasePort && this.connectedToWifiPlus) {
            return this.contexto.getString(R.string.bp_plus_wf_status);
        }

        else if (this.connectedToBasePort && !this.connectedToWifiPlus){
            return this.contexto.getString(R.string.bp_wf_status);
        }

        else if (!this.connectedToBasePort && this.connectedToWifiPlus){
            return this.contexto.getString(R.string.wf_plus_status);
        }

        return this.contexto.getString(R.string.wf_status);

    }

}
