/*
 * Handles a broadcast that announces a model version and a base URL. It gathers the installed
 * versions from the subdirectory names in the library's models directory and from the first line
 * of model_version.txt. When the announced version is not among them, it starts a thread that
 * fetches the model using the stored license token and the app's package name, then hands the file
 * and version to SmartNotifLibActions.updateModel.
 */
package com.lordalin.snlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordalin.snlibcommons.HTTPComms;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;

/**
 * Downloads the model version announced in the broadcast when it is not installed yet.
 */
public class SmartNotifLibModelUpdateListener extends BroadcastReceiver {
    private static final String TAG = "SmartNotifLibModelUpdateListener";

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String baseUrl = intent.getStringExtra("snlib_base_url");
        final String modelVersion = intent.getStringExtra("snlib_model_version");

        HashSet<String> installedModels = new HashSet<String>();

        File modelsDir = Util.getDirectory(context, "models");
        String[] installedModelFilenames = modelsDir.list();
        // Only directories count as installed versions; plain files such as model_version.txt are
        // skipped.
        for (String installedModelFilename : installedModelFilenames) {
            File installedModelFile = new File(modelsDir, installedModelFilename);
            if (installedModelFile.isDirectory()) {
                installedModels.add(installedModelFilename);
            }
        }

        File modelVersionFile = new File(modelsDir, "model_version.txt");
        if (modelVersionFile.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(modelVersionFile));
                String s = br.readLine();
                br.close();
                // An empty file yields null and adds nothing; trim drops surrounding whitespace so
                // the line can match the announced version string exactly.
                if (s != null) {
                    installedModels.add(s.trim());
                }
            } catch (FileNotFoundException e) {
                // Read failures are only printed, leaving the set as it was built from the
                // directories.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!installedModels.contains(modelVersion)) {
            SharedPreferences prefs = Util.getLibSharedPreferences(context);

            String licenseToken = prefs.getString("license_token", null);
            String packageName = context.getPackageName();

            // The download runs on its own thread because onReceive runs on the main thread, where
            // Android does not allow network access.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    SNLog.v(TAG, "Downloading new model from " + baseUrl);
                    File updatedModel = HTTPComms.getModelFromServer(context, baseUrl, licenseToken, packageName);
                    SmartNotifLibActions.updateModel(context, updatedModel, modelVersion);
                }
            });
            t.start();
        }
    }

}
