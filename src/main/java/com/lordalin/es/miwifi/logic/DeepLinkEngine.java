package com.lordalin.es.miwifi.logic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.activities.AboutMyApp;
import com.lordalin.es.miwifi.activities.BaseActivity;
import com.lordalin.es.miwifi.activities.FailureDiagnosis;
import com.lordalin.es.miwifi.activities.MyDevices;
import com.lordalin.es.miwifi.activities.MyNewNetwork;
import com.lordalin.es.miwifi.activities.MyNewRouter;
import com.lordalin.es.miwifi.activities.MySecurity;
import com.lordalin.es.miwifi.activities.MyTools;
import com.lordalin.es.miwifi.activities.webview.WebViewActivity;
import com.lordalin.es.miwifi.util.Constants;

import java.util.Locale;

/**
 * Routes deep link URIs and push notification extras to app sections. A single lazily created
 * instance is shared through getInstance.
 */
public class DeepLinkEngine {
    private static final String LOG_TAG = "DeepLink";

    private static DeepLinkEngine instance;

    private DeepLinkEngine() {
    }

    public static DeepLinkEngine getInstance() {
        if (instance == null) {
            instance = new DeepLinkEngine();
        }

        return instance;
    }

    /**
     * Deep links are checked before push extras, so an intent carrying both is handled as a deep
     * link. The activity must be a BaseActivity for the rating action and for a device map landing
     * with a content URL, because those paths cast it.
     */
    public void handleLink(Intent intent, Activity activity) {
        if (isDeepLink(intent)) {
            Section section = parseSectionRoute(intent.getData());
            navigateToSection(section, activity);
            // Clearing after navigation nulls the action and data and removes the push extras.
            // Handling the same intent again then finds neither a deep link nor a push
            // notification.
            clearIntentData(intent);
        } else if (isPushNotification(intent)) {
            String action = intent.getExtras().getString("action", "");
            String deepLink = intent.getExtras().getString("deeplink", "");

            // "url" and "html" pass isPushNotification but fall to default here. They are opened
            // through HandledRightNow instead.
            switch (action) {
                case "route":
                    Section section = parseSectionPushRoute(deepLink);
                    navigateToSection(section, activity);
                    clearIntentData(intent);
                    break;
                case "landing":
                    section = parseSectionPushRoute(deepLink);
                    // There is no default here, so a missing contentUrl gives null and no
                    // "arg_url" extra is added.
                    String contentUrl = intent.getExtras().getString("contentUrl");
                    navigateToSection(section, activity, contentUrl);
                    clearIntentData(intent);
                    break;
                case "rating":
                    ((BaseActivity) activity).startRating();
                    break;
                default:
                    break;
            }

        }
    }

    private void navigateToSection(Section section, Activity oldActivity) {
        navigateToSection(section, oldActivity, null);
    }

    /**
     * Unavailable sections are dropped before the lookup. Sections without an activity class
     * (NONE, DEVICEMAP) start nothing. DEVICEMAP with a content URL is shown as an in-app
     * notification instead.
     */
    private void navigateToSection(Section section, Activity oldActivity, String contentUrl) {
        Log.d(LOG_TAG, "Section: " + section);

        if (!isSectionAvailable(section)) {
            Log.d(LOG_TAG, "Section not available in this mode");
            return;
        }

        Class targetActivityClass = section.getActivityClass();
        if (targetActivityClass != null) {
            Intent targetActivity = new Intent(oldActivity, targetActivityClass);
            Log.d(LOG_TAG, "Start activity: " + targetActivityClass.getName());
            // Both device list sections open MyDevices, and this extra tells it which list to
            // show.
            if (Section.BLOCKEDDEVICESLIST.equals(section)) {
                targetActivity.putExtra("MYDEVICES_EXTRA", "OPEN_BLOCKED");
            }
            if (Section.CONNECTEDDEVICESLIST.equals(section)) {
                targetActivity.putExtra("MYDEVICES_EXTRA", "OPEN_CONNECTED");
            }
            if (contentUrl != null) {
                targetActivity.putExtra("arg_url", contentUrl);
            }
            oldActivity.startActivity(targetActivity);
        } else if (section == Section.DEVICEMAP && contentUrl != null) {
            // Custom handling special for deviceMap deeplink with content url
            ((BaseActivity) oldActivity).showInAppNotification(contentUrl);
        } else {
            Log.d(LOG_TAG, "Target activity not found");
        }
    }

    /**
     * @param intent The intent to check
     * @return True if the intent contains a deep link
     */
    public static boolean isDeepLink(Intent intent) {
        // Verify action and scheme
        if (intent == null) {
            Log.d(LOG_TAG, "No intent");
            return false;
        }

        String action = intent.getAction();
        Uri data = intent.getData();

        // A null action also counts as no deep link, which is how an intent cleared by
        // clearIntentData is recognised.
        if (action == null || data == null) {
            Log.d(LOG_TAG, "No deep link");
            return false;
        }

        // Only these three schemes are accepted, and any other scheme returns false.
        return data.getScheme().equals("smartwifi")
                || data.getScheme().equals("https")
                || data.getScheme().equals("http");
    }

    /**
     * Detect if the intent comes from a push notification action
     *
     * @param intent The intent to check
     * @return True if the intent comes from a push notification action
     */
    public static boolean isPushNotification(Intent intent) {
        boolean ret = false;

        if (intent.getExtras() != null) {
            String action = intent.getExtras().getString("action", "");
            String deepLink = intent.getExtras().getString("deeplink", "");
            String contentUrl = intent.getExtras().getString("contentUrl", "");

            // Route and landing need a non-empty deeplink, and url and html need a non-empty
            // contentUrl. Rating needs neither.
            if ((action.equals("route") || (action.equals("landing"))) &&
                    !deepLink.equals("")) {
                ret = true;
            } else if (action.equals("rating")) {
                ret = true;
            } else if ((action.equals("url") || action.equals("html")) &&
                    !contentUrl.equals("")) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Detect if the push action has to be handled right away (url or html)
     *
     * @param intent The intent to check
     * @return True if the action is url or html
     */
    public static boolean hasToBeHandledRightNow(Intent intent) {
        // Expects extras to be present, because unlike isPushNotification there is no null check
        // here.
        String action = intent.getExtras().getString("action", "");
        return action.equals("url") || action.equals("html");
    }

    /**
     * Detect if the value names a known section
     *
     * @param value The value to validate
     * @return True if the section is known
     */
    public boolean isValidSection(String value) {
        // "none" parses to NONE and is rejected like unknown, null or empty values.
        return parseSectionPushRoute(value) != Section.NONE;
    }

    /**
     * Open a push notification link: in the browser for url, in the web view for html
     *
     * @param activity the activity
     * @param action  the action
     * @param link    the link
     * @param contentId the content id passed to the web view
     */
    public static void HandledRightNow(Activity activity, String action, String link, String contentId) {
        switch (action) {
            case "url":
                Uri webpage = Uri.parse(link);
                // Request code 3 comes back to the caller's onActivityResult. Actions other than
                // url and html do nothing.
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, webpage), Constants.BROWSER_REQUEST_CODE);
                break;
            case "html":
                WebViewActivity.openWebViewActivityForResult(activity, link, contentId);
                break;
        }
    }

    /**
     * @param section The current section
     * @return Check if the current section can be open
     */
    private boolean isSectionAvailable(Section section) {
        boolean available = true;
        // NONE, BLOCKEDDEVICESLIST and any unlisted section stay available in every mode.
        switch (section) {
            case DEVICEMAP:
            case MYTOOLS:
            case MYSMARTWIFIROUTER:
            case MYSECURITY:
            case ABOUT:
            case CONNECTEDDEVICESLIST:
            case COMPLETEDIAGNOSTIC:
                if (MyWifiApplication.getCurrentProfile().isModeWithoutHgu())
                    available = false;
                break;
            case MYNETWORK: //not available without HGU unless an amplifier is connected
                if (MyWifiApplication.getCurrentProfile().isModeWithoutHgu() && !MyWifiApplication.getCurrentProfile().isAnyAmpliConnected())
                    available = false;

            // MYNETWORK falls through to here, which only breaks.
            default:
                break;
        }
        return available;
    }

    /**
     * @param intentData The deep link Uri
     * @return The section we should navigate to
     */
    private Section parseSectionRoute(Uri intentData) {
        Section section = Section.NONE;

        try {
            // Only the first path segment names the section, upper-cased to match the constant, so
            // path "/mytools/x" gives MYTOOLS. An empty path or an unknown name throws, is logged,
            // and leaves NONE.
            String sectionStr = intentData.getPathSegments().get(0).toUpperCase(Locale.ROOT);
            section = Section.valueOf(sectionStr);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unparseable section " + intentData, e);
        }

        return section;
    }

    /**
     * @param route The deep link string
     * @return The section we should navigate to
     */
    private Section parseSectionPushRoute(String route) {
        Section section = Section.NONE;

        try {
            // Matching ignores case, so "blockeddeviceslist" gives BLOCKEDDEVICESLIST. A null
            // route throws and is caught, leaving NONE.
            String sectionStr = route.toUpperCase(Locale.ROOT);
            section = Section.valueOf(sectionStr);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unparseable section " + route, e);
        }

        return section;
    }

    /**
     * Remove the deep link data not to process it again
     *
     * @param intent The intent to clear
     */
    private void clearIntentData(Intent intent) {
        intent.setAction(null);
        intent.setData(null);
        intent.removeExtra("action");
        intent.removeExtra("deeplink");
        intent.removeExtra("contentUrl");
    }

    /**
     * Constant names are the route strings after upper-casing, so renaming one stops links that
     * use the old name from matching.
     */
    private enum Section {
        NONE(null),
        MYNETWORK(MyNewNetwork.class),
        COMPLETEDIAGNOSTIC(FailureDiagnosis.class),
        MYTOOLS(MyTools.class),
        MYSECURITY(MySecurity.class),
        ABOUT(AboutMyApp.class),
        MYSMARTWIFIROUTER(MyNewRouter.class),
        CONNECTEDDEVICESLIST(MyDevices.class),
        DEVICEMAP(null),
        BLOCKEDDEVICESLIST(MyDevices.class);

        private final Class activityClass;

        Section(Class activityClass) {
            this.activityClass = activityClass;
        }

        public Class getActivityClass() {
            return activityClass;
        }
    }
}
