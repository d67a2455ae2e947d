// Stand-in for the old Firebase instance-id service base class (push service, not rebuilt; served
// firebase-iid versions no longer have it): an Android Service told of a new token by onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
