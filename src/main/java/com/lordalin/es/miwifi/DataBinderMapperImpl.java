/*
 * Resolves Android data binding requests for this module's layouts. Given an inflated root view
 * and a layout resource id, it returns the matching binding object. It also turns view tags back
 * into layout ids and numeric binding ids back into variable names. A layout id goes through two
 * steps: a sparse table turns the R.layout id into a local constant from 1 to 43, then a switch on
 * that constant checks the root view's tag and builds the binding. All lookup tables are filled
 * once in static initializers and only read afterwards, and every lookup answers null or zero for
 * a layout or id it does not hold.
 */
package com.lordalin.es.miwifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.databinding.AboutMyAppRepeaterOfferBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityAboutMyAppBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityDeviceListByTypeBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityMultipleRouterPairingBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityMyToolsBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityOptimizationSplashScreenBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityOptionsMenuBindingHdpiImpl;
import com.lordalin.es.miwifi.databinding.ActivityOptionsMenuBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityPerformanceInformationScreenBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityPerformanceResultsBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityWifiHelpBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityWifiPerformanceTipsBindingImpl;
import com.lordalin.es.miwifi.databinding.ActivityWifiTipScreenBindingImpl;
import com.lordalin.es.miwifi.databinding.ContentMyNewNetworkBindingImpl;
import com.lordalin.es.miwifi.databinding.FailureDiagnosisPreWarningDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.FragmentPerformanceResultsBindingImpl;
import com.lordalin.es.miwifi.databinding.FragmentTechnicalDetailsBindingImpl;
import com.lordalin.es.miwifi.databinding.GuestPasswordWarningDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MiMovistarV2BindingImpl;
import com.lordalin.es.miwifi.databinding.MyNewNetworkBasePortNetworkViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyNewNetworkEthernetViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyNewNetworkWifiGuestViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyNewNetworkWifiPlusViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyNewNetworkWifiViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyRouterResetDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MyToolsDiagnosticViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyToolsPerformanceViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyToolsRestartRouterViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyToolsSpeedtestViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyToolsWifiHelpBindingImpl;
import com.lordalin.es.miwifi.databinding.MyToolsWifipowerViewBindingImpl;
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.ResultsViewItemBindingImpl;
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.WifiBandInfoItemBindingImpl;
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBindingImpl;
import com.lordalin.es.miwifi.databinding.WifiHelpScreenItemBindingImpl;
import com.lordalin.es.miwifi.databinding.WifiHelpTipViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the abstract lookups of DataBinderMapper; the class has no instance fields, so every
 * instance gives the same answers from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so
   * 0 is kept free to mean that a layout id is not one of this module's; each constant is also a
   * case label in getDataBinder, so the two lists must stay in step.
   */
  private static final int LAYOUT_ABOUTMYAPPREPEATEROFFER = 1;

  private static final int LAYOUT_ACTIVITYABOUTMYAPP = 2;

  private static final int LAYOUT_ACTIVITYDEVICELISTBYTYPE = 3;

  private static final int LAYOUT_ACTIVITYMULTIPLEROUTERPAIRING = 4;

  private static final int LAYOUT_ACTIVITYMYNEWNETWORK = 5;

  private static final int LAYOUT_ACTIVITYMYTOOLS = 6;

  private static final int LAYOUT_ACTIVITYOPTIMIZATIONSPLASHSCREEN = 7;

  /**
   * This one constant covers two tag variants of activity_options_menu, the default layout folder
   * and the hdpi folder, which getDataBinder tells apart by the view tag rather than by a second
   * constant.
   */
  private static final int LAYOUT_ACTIVITYOPTIONSMENU = 8;

  private static final int LAYOUT_ACTIVITYPERFORMANCEINFORMATIONSCREEN = 9;

  private static final int LAYOUT_ACTIVITYPERFORMANCERESULTS = 10;

  private static final int LAYOUT_ACTIVITYWIFIHELP = 11;

  private static final int LAYOUT_ACTIVITYWIFIPERFORMANCETIPS = 12;

  private static final int LAYOUT_ACTIVITYWIFITIPSCREEN = 13;

  private static final int LAYOUT_CONTENTMYNEWNETWORK = 14;

  private static final int LAYOUT_FAILUREDIAGNOSISPREWARNINGDIALOG = 15;

  private static final int LAYOUT_FRAGMENTPERFORMANCERESULTS = 16;

  private static final int LAYOUT_FRAGMENTTECHNICALDETAILS = 17;

  private static final int LAYOUT_GUESTPASSWORDWARNINGDIALOG = 18;

  private static final int LAYOUT_MIMOVISTARV2 = 19;

  private static final int LAYOUT_MYNEWNETWORKBASEPORTNETWORKVIEW = 20;

  private static final int LAYOUT_MYNEWNETWORKETHERNETVIEW = 21;

  private static final int LAYOUT_MYNEWNETWORKWIFIGUESTVIEW = 22;

  private static final int LAYOUT_MYNEWNETWORKWIFIPLUSVIEW = 23;

  private static final int LAYOUT_MYNEWNETWORKWIFIVIEW = 24;

  private static final int LAYOUT_MYROUTERRESETDIALOG = 25;

  private static final int LAYOUT_MYTOOLSDIAGNOSTICVIEW = 26;

  private static final int LAYOUT_MYTOOLSPERFORMANCEVIEW = 27;

  private static final int LAYOUT_MYTOOLSRESTARTROUTERVIEW = 28;

  private static final int LAYOUT_MYTOOLSSPEEDTESTVIEW = 29;

  private static final int LAYOUT_MYTOOLSWIFIHELP = 30;

  private static final int LAYOUT_MYTOOLSWIFIPOWERVIEW = 31;

  private static final int LAYOUT_MYWIFIGUESTWIFINAMEDIALOG = 32;

  private static final int LAYOUT_MYWIFIGUESTWIFIPASSWORDDIALOG = 33;

  private static final int LAYOUT_MYWIFIWIFINAMEDIALOG = 34;

  private static final int LAYOUT_MYWIFIWIFIPASSWORDDIALOG = 35;

  private static final int LAYOUT_MYWIFIWIFIPLUSNAMEDIALOG = 36;

  private static final int LAYOUT_MYWIFIWIFIPLUSPASSWORDDIALOG = 37;

  private static final int LAYOUT_RESULTSVIEWITEM = 38;

  private static final int LAYOUT_SHARECREDENTIALSDIALOG = 39;

  private static final int LAYOUT_WIFIBANDINFOITEM = 40;

  private static final int LAYOUT_WIFICHANGEDDIALOG = 41;

  private static final int LAYOUT_WIFIHELPSCREENITEM = 42;

  /**
   * The highest constant, 43, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP, one slot per
   * layout; adding a layout needs a new constant, a new put in the static block, a new case in
   * getDataBinder and a new tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WIFIHELPTIPVIEWITEM = 43;

  /**
   * Maps each R.layout resource id, which is what callers pass in, to the small local constant
   * that the switch in getDataBinder uses as its case label.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized, before any method can read the table; a layout left
    // out of these puts makes getDataBinder return null for it even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_my_app_repeater_offer, LAYOUT_ABOUTMYAPPREPEATEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_my_app, LAYOUT_ACTIVITYABOUTMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list_by_type, LAYOUT_ACTIVITYDEVICELISTBYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_router_pairing, LAYOUT_ACTIVITYMULTIPLEROUTERPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_new_network, LAYOUT_ACTIVITYMYNEWNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tools, LAYOUT_ACTIVITYMYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optimization_splash_screen, LAYOUT_ACTIVITYOPTIMIZATIONSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_options_menu, LAYOUT_ACTIVITYOPTIONSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_performance_information_screen, LAYOUT_ACTIVITYPERFORMANCEINFORMATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_performance_results, LAYOUT_ACTIVITYPERFORMANCERESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_help, LAYOUT_ACTIVITYWIFIHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_performance_tips, LAYOUT_ACTIVITYWIFIPERFORMANCETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_tip_screen, LAYOUT_ACTIVITYWIFITIPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_my_new_network, LAYOUT_CONTENTMYNEWNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.failure_diagnosis_pre_warning_dialog, LAYOUT_FAILUREDIAGNOSISPREWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance_results, LAYOUT_FRAGMENTPERFORMANCERESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_technical_details, LAYOUT_FRAGMENTTECHNICALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_password_warning_dialog, LAYOUT_GUESTPASSWORDWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mi_movistar_v2, LAYOUT_MIMOVISTARV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_new_network_base_port_network_view, LAYOUT_MYNEWNETWORKBASEPORTNETWORKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_new_network_ethernet_view, LAYOUT_MYNEWNETWORKETHERNETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_new_network_wifi_guest_view, LAYOUT_MYNEWNETWORKWIFIGUESTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_new_network_wifi_plus_view, LAYOUT_MYNEWNETWORKWIFIPLUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_new_network_wifi_view, LAYOUT_MYNEWNETWORKWIFIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_router_reset_dialog, LAYOUT_MYROUTERRESETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_tools_diagnostic_view, LAYOUT_MYTOOLSDIAGNOSTICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_tools_performance_view, LAYOUT_MYTOOLSPERFORMANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_tools_restart_router_view, LAYOUT_MYTOOLSRESTARTROUTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_tools_speedtest_view, LAYOUT_MYTOOLSSPEEDTESTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_tools_wifi_help, LAYOUT_MYTOOLSWIFIHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_tools_wifipower_view, LAYOUT_MYTOOLSWIFIPOWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wifi_guest_wifi_name_dialog, LAYOUT_MYWIFIGUESTWIFINAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wifi_guest_wifi_password_dialog, LAYOUT_MYWIFIGUESTWIFIPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wifi_wifi_name_dialog, LAYOUT_MYWIFIWIFINAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wifi_wifi_password_dialog, LAYOUT_MYWIFIWIFIPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wifi_wifi_plus_name_dialog, LAYOUT_MYWIFIWIFIPLUSNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wifi_wifi_plus_password_dialog, LAYOUT_MYWIFIWIFIPLUSPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_view_item, LAYOUT_RESULTSVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_credentials_dialog, LAYOUT_SHARECREDENTIALSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_band_info_item, LAYOUT_WIFIBANDINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_changed_dialog, LAYOUT_WIFICHANGEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_help_screen_item, LAYOUT_WIFIHELPSCREENITEM);
    // Last of 43 puts; their order has no effect, since SparseIntArray keeps its keys sorted
    // whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_help_tip_view_item, LAYOUT_WIFIHELPTIPVIEWITEM);
  }

  /**
   * Single-root lookup: layoutId is translated through INTERNAL_LAYOUT_ID_LOOKUP, then the root
   * view's tag is checked against the exact strings expected for that layout before the binding is
   * built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, for example a resource id from
    // another library, which is why the test below is greater than zero.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips to the final return null, so the method signals that the layout is
    // not one of its own with null rather than with an exception.
    if(localizedLayoutId > 0) {
      // The tag records which layout file variant was inflated; only the tag, not layoutId, can
      // separate the default and hdpi versions of activity_options_menu.
      final Object tag = view.getTag();
      // A null tag is rejected with an unchecked RuntimeException before the switch, so every case
      // below can treat the tag as non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string for its layout, written as folder, slash,
      // file name and the suffix _0; a match builds the binding from the given component and view,
      // and any other tag throws IllegalArgumentException quoting the received value, so a
      // mismatched view fails at once instead of yielding a binding for the wrong layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTMYAPPREPEATEROFFER: {
          // The literal comes first so equals runs on the constant string; a tag that is not a
          // String simply compares unequal and leads to the throw below.
          if ("layout/about_my_app_repeater_offer_0".equals(tag)) {
            // A new binding object is built on each call; this class keeps no reference to it.
            return new AboutMyAppRepeaterOfferBindingImpl(component, view);
          }
          // Example: layoutId R.layout.about_my_app_repeater_offer with tag
          // "layout/activity_my_tools_0" reaches this line and throws with the message "The tag
          // for about_my_app_repeater_offer is invalid. Received: layout/activity_my_tools_0".
          throw new IllegalArgumentException("The tag for about_my_app_repeater_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTMYAPP: {
          if ("layout/activity_about_my_app_0".equals(tag)) {
            return new ActivityAboutMyAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_my_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELISTBYTYPE: {
          if ("layout/activity_device_list_by_type_0".equals(tag)) {
            return new ActivityDeviceListByTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list_by_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEROUTERPAIRING: {
          if ("layout/activity_multiple_router_pairing_0".equals(tag)) {
            return new ActivityMultipleRouterPairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_router_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNEWNETWORK: {
          if ("layout/activity_my_new_network_0".equals(tag)) {
            return new ActivityMyNewNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_new_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTOOLS: {
          if ("layout/activity_my_tools_0".equals(tag)) {
            return new ActivityMyToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTIMIZATIONSPLASHSCREEN: {
          if ("layout/activity_optimization_splash_screen_0".equals(tag)) {
            return new ActivityOptimizationSplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_optimization_splash_screen is invalid. Received: " + tag);
        }
        // The only case that accepts two tags, each mapped to its own binding class.
        case  LAYOUT_ACTIVITYOPTIONSMENU: {
          if ("layout/activity_options_menu_0".equals(tag)) {
            return new ActivityOptionsMenuBindingImpl(component, view);
          }
          // Worked example: layoutId R.layout.activity_options_menu gives constant 8; the tag
          // "layout-hdpi/activity_options_menu_0" fails the first check and matches here,
          // returning ActivityOptionsMenuBindingHdpiImpl, while "layout/activity_options_menu_0"
          // would have returned ActivityOptionsMenuBindingImpl above; the two strings differ, so
          // the order of the checks does not change the result.
          if ("layout-hdpi/activity_options_menu_0".equals(tag)) {
            return new ActivityOptionsMenuBindingHdpiImpl(component, view);
          }
          // Reached only when the tag matches neither folder variant, such as a tag belonging to
          // some other layout.
          throw new IllegalArgumentException("The tag for activity_options_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFORMANCEINFORMATIONSCREEN: {
          if ("layout/activity_performance_information_screen_0".equals(tag)) {
            return new ActivityPerformanceInformationScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performance_information_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFORMANCERESULTS: {
          if ("layout/activity_performance_results_0".equals(tag)) {
            return new ActivityPerformanceResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performance_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIHELP: {
          if ("layout/activity_wifi_help_0".equals(tag)) {
            return new ActivityWifiHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIPERFORMANCETIPS: {
          if ("layout/activity_wifi_performance_tips_0".equals(tag)) {
            return new ActivityWifiPerformanceTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_performance_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFITIPSCREEN: {
          if ("layout/activity_wifi_tip_screen_0".equals(tag)) {
            return new ActivityWifiTipScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_tip_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMYNEWNETWORK: {
          if ("layout/content_my_new_network_0".equals(tag)) {
            return new ContentMyNewNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_my_new_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FAILUREDIAGNOSISPREWARNINGDIALOG: {
          if ("layout/failure_diagnosis_pre_warning_dialog_0".equals(tag)) {
            return new FailureDiagnosisPreWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for failure_diagnosis_pre_warning_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCERESULTS: {
          if ("layout/fragment_performance_results_0".equals(tag)) {
            return new FragmentPerformanceResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTECHNICALDETAILS: {
          if ("layout/fragment_technical_details_0".equals(tag)) {
            return new FragmentTechnicalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_technical_details is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTPASSWORDWARNINGDIALOG: {
          if ("layout/guest_password_warning_dialog_0".equals(tag)) {
            return new GuestPasswordWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_password_warning_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MIMOVISTARV2: {
          if ("layout/mi_movistar_v2_0".equals(tag)) {
            return new MiMovistarV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mi_movistar_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWNETWORKBASEPORTNETWORKVIEW: {
          if ("layout/my_new_network_base_port_network_view_0".equals(tag)) {
            return new MyNewNetworkBasePortNetworkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_new_network_base_port_network_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWNETWORKETHERNETVIEW: {
          if ("layout/my_new_network_ethernet_view_0".equals(tag)) {
            return new MyNewNetworkEthernetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_new_network_ethernet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWNETWORKWIFIGUESTVIEW: {
          if ("layout/my_new_network_wifi_guest_view_0".equals(tag)) {
            return new MyNewNetworkWifiGuestViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_new_network_wifi_guest_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWNETWORKWIFIPLUSVIEW: {
          if ("layout/my_new_network_wifi_plus_view_0".equals(tag)) {
            return new MyNewNetworkWifiPlusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_new_network_wifi_plus_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWNETWORKWIFIVIEW: {
          if ("layout/my_new_network_wifi_view_0".equals(tag)) {
            return new MyNewNetworkWifiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_new_network_wifi_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYROUTERRESETDIALOG: {
          if ("layout/my_router_reset_dialog_0".equals(tag)) {
            return new MyRouterResetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_router_reset_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLSDIAGNOSTICVIEW: {
          if ("layout/my_tools_diagnostic_view_0".equals(tag)) {
            return new MyToolsDiagnosticViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tools_diagnostic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLSPERFORMANCEVIEW: {
          if ("layout/my_tools_performance_view_0".equals(tag)) {
            return new MyToolsPerformanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tools_performance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLSRESTARTROUTERVIEW: {
          if ("layout/my_tools_restart_router_view_0".equals(tag)) {
            return new MyToolsRestartRouterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tools_restart_router_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLSSPEEDTESTVIEW: {
          if ("layout/my_tools_speedtest_view_0".equals(tag)) {
            return new MyToolsSpeedtestViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tools_speedtest_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLSWIFIHELP: {
          if ("layout/my_tools_wifi_help_0".equals(tag)) {
            return new MyToolsWifiHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tools_wifi_help is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLSWIFIPOWERVIEW: {
          if ("layout/my_tools_wifipower_view_0".equals(tag)) {
            return new MyToolsWifipowerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tools_wifipower_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWIFIGUESTWIFINAMEDIALOG: {
          if ("layout/my_wifi_guest_wifi_name_dialog_0".equals(tag)) {
            return new MyWifiGuestWifiNameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_guest_wifi_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWIFIGUESTWIFIPASSWORDDIALOG: {
          if ("layout/my_wifi_guest_wifi_password_dialog_0".equals(tag)) {
            return new MyWifiGuestWifiPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_guest_wifi_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWIFIWIFINAMEDIALOG: {
          if ("layout/my_wifi_wifi_name_dialog_0".equals(tag)) {
            return new MyWifiWifiNameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_wifi_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWIFIWIFIPASSWORDDIALOG: {
          if ("layout/my_wifi_wifi_password_dialog_0".equals(tag)) {
            return new MyWifiWifiPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_wifi_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWIFIWIFIPLUSNAMEDIALOG: {
          if ("layout/my_wifi_wifi_plus_name_dialog_0".equals(tag)) {
            return new MyWifiWifiPlusNameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_wifi_plus_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWIFIWIFIPLUSPASSWORDDIALOG: {
          if ("layout/my_wifi_wifi_plus_password_dialog_0".equals(tag)) {
            return new MyWifiWifiPlusPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_wifi_plus_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTSVIEWITEM: {
          if ("layout/results_view_item_0".equals(tag)) {
            return new ResultsViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for results_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECREDENTIALSDIALOG: {
          if ("layout/share_credentials_dialog_0".equals(tag)) {
            return new ShareCredentialsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_credentials_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIBANDINFOITEM: {
          if ("layout/wifi_band_info_item_0".equals(tag)) {
            return new WifiBandInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_band_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFICHANGEDDIALOG: {
          if ("layout/wifi_changed_dialog_0".equals(tag)) {
            return new WifiChangedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_changed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIHELPSCREENITEM: {
          if ("layout/wifi_help_screen_item_0".equals(tag)) {
            return new WifiHelpScreenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_help_screen_item is invalid. Received: " + tag);
        }
        // Last case; constants 1 to 43 each have a case, so every value the lookup table can
        // return is handled by the switch.
        case  LAYOUT_WIFIHELPTIPVIEWITEM: {
          if ("layout/wifi_help_tip_view_item_0".equals(tag)) {
            return new WifiHelpTipViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_help_tip_view_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views, passed in as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still checked, and a null tag throws the same
    // RuntimeException as the single-view method; there is no switch here, so whenever the tag is
    // present the method ends by returning null, for every layout of this module.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout resource id
   * through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading the map, the same answer given for any tag the map does
    // not hold.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, which the next line turns into 0, while a found
    // Integer is unboxed; for example "layout-hdpi/activity_options_menu_0" and
    // "layout/activity_options_menu_0" both give R.layout.activity_options_menu.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name stored in InnerBrLookup for a numeric binding id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null when localId is outside 0 to 5, and that null is passed
    // straight back to the caller with no fallback name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers this one depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized 1 for its single entry, so callers never share or
    // change one list between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds a fresh instance of the base adapters mapper from the androidx data binding library,
    // fully qualified because it shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from numeric binding ids to variable names; as a nested class it is
   * initialized only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six puts below, ids 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", and the remaining ids follow the alphabetical order of their names,
      // each one higher than the last.
      sKeys.put(0, "_all");
      sKeys.put(1, "bandTip");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "tip");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "wifiTip");
    }
  }

  /**
   * Holds the table from tag strings to R.layout ids; like InnerBrLookup it is initialized only
   * when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 44 is the number of tags, one more than the 43 layouts, because
     * activity_options_menu has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      sKeys.put("layout/about_my_app_repeater_offer_0", R.layout.about_my_app_repeater_offer);
      sKeys.put("layout/activity_about_my_app_0", R.layout.activity_about_my_app);
      sKeys.put("layout/activity_device_list_by_type_0", R.layout.activity_device_list_by_type);
      sKeys.put("layout/activity_multiple_router_pairing_0", R.layout.activity_multiple_router_pairing);
      sKeys.put("layout/activity_my_new_network_0", R.layout.activity_my_new_network);
      sKeys.put("layout/activity_my_tools_0", R.layout.activity_my_tools);
      sKeys.put("layout/activity_optimization_splash_screen_0", R.layout.activity_optimization_splash_screen);
      sKeys.put("layout/activity_options_menu_0", R.layout.activity_options_menu);
      // Second key for activity_options_menu: both tag variants map to the same resource id, so
      // getLayoutId cannot tell them apart; only getDataBinder separates them, by the tag.
      sKeys.put("layout-hdpi/activity_options_menu_0", R.layout.activity_options_menu);
      sKeys.put("layout/activity_performance_information_screen_0", R.layout.activity_performance_information_screen);
      sKeys.put("layout/activity_performance_results_0", R.layout.activity_performance_results);
      sKeys.put("layout/activity_wifi_help_0", R.layout.activity_wifi_help);
      sKeys.put("layout/activity_wifi_performance_tips_0", R.layout.activity_wifi_performance_tips);
      sKeys.put("layout/activity_wifi_tip_screen_0", R.layout.activity_wifi_tip_screen);
      sKeys.put("layout/content_my_new_network_0", R.layout.content_my_new_network);
      sKeys.put("layout/failure_diagnosis_pre_warning_dialog_0", R.layout.failure_diagnosis_pre_warning_dialog);
      sKeys.put("layout/fragment_performance_results_0", R.layout.fragment_performance_results);
      sKeys.put("layout/fragment_technical_details_0", R.layout.fragment_technical_details);
      sKeys.put("layout/guest_password_warning_dialog_0", R.layout.guest_password_warning_dialog);
      sKeys.put("layout/mi_movistar_v2_0", R.layout.mi_movistar_v2);
      sKeys.put("layout/my_new_network_base_port_network_view_0", R.layout.my_new_network_base_port_network_view);
      sKeys.put("layout/my_new_network_ethernet_view_0", R.layout.my_new_network_ethernet_view);
      sKeys.put("layout/my_new_network_wifi_guest_view_0", R.layout.my_new_network_wifi_guest_view);
      sKeys.put("layout/my_new_network_wifi_plus_view_0", R.layout.my_new_network_wifi_plus_view);
      sKeys.put("layout/my_new_network_wifi_view_0", R.layout.my_new_network_wifi_view);
      sKeys.put("layout/my_router_reset_dialog_0", R.layout.my_router_reset_dialog);
      sKeys.put("layout/my_tools_diagnostic_view_0", R.layout.my_tools_diagnostic_view);
      sKeys.put("layout/my_tools_performance_view_0", R.layout.my_tools_performance_view);
      sKeys.put("layout/my_tools_restart_router_view_0", R.layout.my_tools_restart_router_view);
      sKeys.put("layout/my_tools_speedtest_view_0", R.layout.my_tools_speedtest_view);
      sKeys.put("layout/my_tools_wifi_help_0", R.layout.my_tools_wifi_help);
      sKeys.put("layout/my_tools_wifipower_view_0", R.layout.my_tools_wifipower_view);
      sKeys.put("layout/my_wifi_guest_wifi_name_dialog_0", R.layout.my_wifi_guest_wifi_name_dialog);
      sKeys.put("layout/my_wifi_guest_wifi_password_dialog_0", R.layout.my_wifi_guest_wifi_password_dialog);
      sKeys.put("layout/my_wifi_wifi_name_dialog_0", R.layout.my_wifi_wifi_name_dialog);
      sKeys.put("layout/my_wifi_wifi_password_dialog_0", R.layout.my_wifi_wifi_password_dialog);
      sKeys.put("layout/my_wifi_wifi_plus_name_dialog_0", R.layout.my_wifi_wifi_plus_name_dialog);
      sKeys.put("layout/my_wifi_wifi_plus_password_dialog_0", R.layout.my_wifi_wifi_plus_password_dialog);
      sKeys.put("layout/results_view_item_0", R.layout.results_view_item);
      sKeys.put("layout/share_credentials_dialog_0", R.layout.share_credentials_dialog);
      sKeys.put("layout/wifi_band_info_item_0", R.layout.wifi_band_info_item);
      sKeys.put("layout/wifi_changed_dialog_0", R.layout.wifi_changed_dialog);
      sKeys.put("layout/wifi_help_screen_item_0", R.layout.wifi_help_screen_item);
      // Last entry; each tag accepted by a case in getDataBinder appears as a key here, and a tag
      // added there without an entry here would make getLayoutId return 0 for it.
      sKeys.put("layout/wifi_help_tip_view_item_0", R.layout.wifi_help_tip_view_item);
    }
  }
}
