package com.renledex.android.fingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.service.FingService;
import com.lordalin.es.miwifi.service.fingmodel.FingDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.netinfo.ApiException;
import cloudstub.CloudStub;

/** The app's scan (connect, verify the licence, scan) through the kit ends in the refused licence. */
@RunWith(RobolectricTestRunner.class)
public class FingServiceScannerTest {

    @Test
    public void scanEndsWithLicenceRefused() throws Exception {
        try (CloudStub cloud = new CloudStub(CloudStub.DEFAULT_PORT)) {
            TestPhone.bindsScanEngine();

            List<Exception> failures = new ArrayList<>();
            List<FingDevice> found = new ArrayList<>();
            FingService scan = FingService.getInstance();
            scan.setListener(new FingService.Callback() {
                @Override
                public void onDevicesFound(List<FingDevice> devices, int progress) {
                    found.addAll(devices);
                }

                @Override
                public void onScanFail(Exception exception) {
                    failures.add(exception);
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FingScanner.getInstance().isConnected());

            scan.startFingScan();
            for (int i = 0; i < 200 && failures.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, failures.size());
            assertEquals("License could not be verified", failures.get(0).getMessage());
            assertTrue(found.isEmpty());
            // the refusal came from the cloud's licence verification
            assertTrue(ShadowLog.getLogsForTag("netapp:netbox").stream().anyMatch(log ->
                    log.throwable instanceof ApiException && "license not valid".equals(((ApiException) log.throwable).getCode())));
        }
    }
}
