package com.lordalin.es.miwifi.managers;

import com.lordalin.es.miwifi.activities.BaseActivity;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.util.DialogUtils;

/**
 * Controls the app rating dialog through the last rated version stored in preferences.
 */
public class RatingManager {

    //Comprueba si se tiene que mostrar el popup de rating
    public static void showRateAppDialog(BaseActivity activity){

        //Comprobar que la versión del popup de rating es diferente
        if (PreferencesStorage.getLastVersionRated() == -1 || PreferencesStorage.getLastVersionRated() != 50){
            DialogUtils.showRateAppDialog(activity);
        }
    }

    public static void updateLastVersionRated(){
        PreferencesStorage.setLastVersionRated(50);
    }

}
