/*
 * Adapts the shared router CLI access to this router model, paired with a web access object that
 * answers several queries. Per-country Flavor checks choose, query by query, between the inherited
 * implementation and the web access. The device list merges DHCP leases, 2.4 GHz and 5 GHz
 * authenticated station lists and ARP entries. Each lease whose IP starts with the network prefix
 * becomes a MapDevice, and the web access sets its connection type from those lists.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MitraStarHguCliAccess extends AbstractRouterCliAccess<MitraStarHguWebAccess> {

  /**
   * The router IP is kept here to build the getInfo URL in getFirmwareVersion.
   */
  private final String routerIp;

  public MitraStarHguCliAccess(String routerIp, String loginPassword, String second5gBssid, RouterIntegration uxIntegration) {
    super(routerIp, loginPassword, second5gBssid, uxIntegration);
    this.routerIp = routerIp;
  }

  @Override
  protected MitraStarHguWebAccess createWebAccess(String routerIp, String password, RouterIntegration uxIntegration) {
     MitraStarHguWebAccess hguWebAccess =  new MitraStarHguWebAccess(routerIp, password, uxIntegration);
     // The new web access receives whatever second5gBssid this object holds at the moment it is
     // created.
     hguWebAccess.second5gBssid = second5gBssid;
    return hguWebAccess;
  }

  @Ssh
  @Override
  public void logout() {
    // The inherited logout runs first, then the web session is logged out.
    super.logout();
    webAccess.logout();
  }

  @Override
  protected boolean saveCommand() {
    return true;
  }



  @Override
  public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
    Map<String, MapDevice> mapOfDevices = new HashMap<>();
    try {
      String prefix = webAccess.uxIntegration.getNetworkStringPrefix();

      List<DHCPEntry> entries = getDhcpLeases();
      List<WirelessStation> authenticatedWirelessStations =  getAuthenticatedWirelessStations();
      List<WirelessStation> authenticatedWirelessStations5G =  getAuthenticatedWirelessStations5G();
      List<ArpEntry> arpList = getArpDevices();

      for (DHCPEntry entry : entries) {
        Log.d("DHCP", entry.toString());
        MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
        // Leases with a null IP, or an IP outside the network prefix, are left out of the result.
        if (entry.getIp() != null && entry.getIp().startsWith(prefix)) {
          mapDevice.setIp(entry.getIp() == null ? "" : entry.getIp());
          mapDevice.setMac(entry.getMac());
          mapDevice.setHostname(entry.getHostname());
          // Every device starts offline here, before setConnectionType is applied with the station
          // and ARP lists.
          mapDevice.setOnline(false);
          webAccess.setConnectionType(mapDevice, authenticatedWirelessStations, authenticatedWirelessStations5G, arpList);
          // Devices are keyed by MAC, so two leases with the same MAC leave only the later one.
          mapOfDevices.put(mapDevice.getMac(), mapDevice);

        }

      }
    } catch (LoginExpiredException e) {
      // A LoginExpiredException is rethrown unchanged instead of being wrapped like other
      // failures.
      throw e;
    } catch (Exception e) {
      Log.e("Error", "Refreshing devices", e);
      // Every other failure here reaches callers wrapped in a RuntimeException.
      throw new RuntimeException(e);
    }

    return new ArrayList<>(mapOfDevices.values());
  }

  @Override
  public String getModel() {
    return webAccess.getModel();
  }

  @Override
  public boolean isVoiceProvisioned() throws LoginExpiredException {
    // Chile uses the inherited check; all other flavors ask the web access.
    if (Flavor.isChile()) {
      return super.isVoiceProvisioned();
    }
    return webAccess.isVoiceProvisioned();
  }

  @Override
  public boolean isTVProvisioned() throws LoginExpiredException {
    if (Flavor.isChile()) {
      return super.isTVProvisioned();
    }
    return webAccess.isTVProvisioned();
  }

  @Override
  public String getBrasilWanMac(){
    return null;
  }

  @Override
  public String getFirmwareVersion() {
    try {
      // Brasil reads firmware through the web access. Others query the getInfo URL on the router IP. Any
      // failure returns null.
      if(Flavor.isBrasil())
        return mapFirmwareVersion(webAccess.getFirmwareVersion());
      return mapFirmwareVersion(webAccess.sendGet("http://" + routerIp + ":16667/cpe?action=getInfo").body());
    } catch (Exception e) {
      Log.e("MitraStarRouter", "Error", e);
      return null;
    }
  }

  @Override
  public FiberStatus isFiberOn() throws LoginExpiredException {
    // Argentina, Chile and Spain use the inherited fiber check; every other flavor asks the web
    // access.
    if (Flavor.isArgentina() || Flavor.isChile() || Flavor.isSpain()) {
      return super.isFiberOn();
    }
    return webAccess.isFiberOn();
  }
  
  @Override
  public boolean isTelephoneOn() throws LoginExpiredException {
    // Chile and Argentina use the inherited telephone check; the rest ask the web access.
    if (Flavor.isChile() || Flavor.isArgentina()) {
      return super.isTelephoneOn();
    }
    return webAccess.isTelephoneOn();
  }



}
