package app.netinfo;

import android.content.Context;
import android.content.Intent;

import com.renledex.android.fing.engine.FingService;

/** Asks the engine service to sweep the network, over at most maxNetworkSize addresses (0: the whole subnet). */
public class ScanLauncher {

    public static final String ACTION_SCAN = "app.netinfo.action.SCAN";
    public static final String EXTRA_MAX_NETWORK_SIZE = "maxNetworkSize";

    public static void start(Context context, int maxNetworkSize) {
        context.startService(new Intent(context, FingService.class)
                .setAction(ACTION_SCAN)
                .putExtra(EXTRA_MAX_NETWORK_SIZE, maxNetworkSize));
    }
}
