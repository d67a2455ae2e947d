/*
 * Turns a licence, a cloud profile and a network model into the org.json objects the kit reports;
 * the full network report is the summary object with a "nodes" array added. Times become text as
 * yyyy-MM-ddTHH:mm:ss plus a zone offset. A JSONException while building is rethrown as
 * IllegalStateException.
 */
package com.renledex.android.fingkit;

import com.renledex.android.fing.engine.Node;
import com.renledex.android.fing.engine.model.net.HardwareAddress;
import com.renledex.android.fing.engine.model.net.NetworkModel;
import com.renledex.android.fing.engine.net.Ip4Address;
import com.renledex.android.fing.engine.net.NetAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.netinfo.ApiResult;
import app.netinfo.CloudProfile;

/** The JSON texts the kit hands to its callers: licence, account profile and network reports. */
public class ResultJson {

    /** A licence: "state" is "Ok" or "Suspended"; the account credentials stay out. */
    public static JSONObject toJson(ApiResult license) {
        try {
            String state = license.getStatus().name();
            // The status name is capitalised, so SUSPENDED becomes "Suspended". A missing expiry
            // date gives an explicit JSON null.
            return new JSONObject()
                    .put("state", state.charAt(0) + state.substring(1).toLowerCase(Locale.ROOT))
                    .put("expiry_date", license.getExpiryDate() != null ? timestamp(license.getExpiryDate().getTime()) : JSONObject.NULL)
                    .put("usage_allowed", license.isUsageAllowed())
                    .put("enrichment_enabled", license.isEnrichmentEnabled());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject toJson(CloudProfile profile) {
        try {
            // "attached" is the string "true", not a boolean. A refresh time of 0 or less gives
            // JSON null.
            return new JSONObject()
                    .put("attached", "true")
                    .put("id", profile.getId())
                    .put("name", profile.getName())
                    .put("last_refresh_timestamp", profile.getRefreshTime() > 0 ? timestamp(profile.getRefreshTime()) : JSONObject.NULL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The network, its gateway and an ISP entry (empty: the kit learns nothing about the ISP). */
    public static JSONObject toSummaryJson(NetworkModel model) {
        try {
            JSONArray bssids = new JSONArray();
            if (model.hardwareAddresses != null) {
                for (HardwareAddress a : model.hardwareAddresses) bssids.put(a.toString());
            }
            // Values put as Java null, such as a missing name, leave their key out, since
            // org.json's put removes the key instead of storing null.
            JSONObject network = new JSONObject()
                    .put("address", model.address)
                    .put("address_type", "IPv4")
                    .put("mask_prefix_length", model.prefixLength)
                    .put("name", model.name)
                    .put("bssid_list", bssids);
            String gatewayMac = null;
            // The gateway's MAC comes from a node that holds the gateway IP and has a known
            // hardware address. If several match, the last one wins; if none does, gatewayMac
            // stays null and the key is left out.
            for (Node node : model.nodes) {
                // Once there is a node to check, a gatewayIp that is not a dotted IPv4 address
                // makes Ip4Address.parse throw IllegalArgumentException, which is not caught here.
                if (model.gatewayIp != null && node.getAddresses().contains(Ip4Address.parse(model.gatewayIp))
                        && node.getHardwareAddress().length() > 0) {
                    gatewayMac = node.getHardwareAddress().toString();
                }
            }
            return new JSONObject()
                    .put("network", network)
                    .put("gateway_ip_address", model.gatewayIp)
                    .put("gateway_mac_address", gatewayMac)
                    .put("last_change_timestamp", model.lastChange > 0 ? timestamp(model.lastChange) : JSONObject.NULL)
                    .put("isp", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The summary plus every device found. */
    public static JSONObject toJson(NetworkModel model) {
        try {
            JSONArray nodes = new JSONArray();
            for (Node node : model.nodes) {
                JSONArray ips = new JSONArray();
                for (NetAddress a : node.getAddresses()) ips.put(a.toString());
                nodes.put(new JSONObject()
                        .put("mac_address", node.getHardwareAddress().length() > 0 ? node.getHardwareAddress().toString() : JSONObject.NULL)
                        .put("ip_addresses", ips)
                        .put("state", node.getPresence().name())
                        .put("best_name", node.getName())
                        .put("best_type", node.getDeviceTypeOrGeneric().name())
                        .put("vendor", node.getVendorName())
                        .put("first_seen_timestamp", timestamp(node.getFirstSeen()))
                        .put("this_device", node.isLocal()));
            }
            // Adds "nodes" to the summary object, so both reports share every summary key.
            return toSummaryJson(model).put("nodes", nodes);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String timestamp(long millis) {
        // A new formatter on each call. The zone is the device's default, and Z writes it as an
        // offset such as +0100.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(new Date(millis));
    }
}
