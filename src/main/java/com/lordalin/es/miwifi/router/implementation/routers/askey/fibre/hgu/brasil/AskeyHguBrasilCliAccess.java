/*
 * Builds on the generic Askey HGU command access but plugs in the Brasil web access through the
 * createWebAccess hook. The fibre, cable, telephone, voice and TV checks do not run their own
 * logic here: each passes straight to the inherited webAccess object. Any LoginExpiredException it
 * raises reaches the caller unchanged.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

public class AskeyHguBrasilCliAccess extends AskeyHguCliAccess {

  public AskeyHguBrasilCliAccess(String routerIp, String loginPassword, String second5gBssid, RouterIntegration uxIntegration) {
    super(routerIp, loginPassword, second5gBssid, uxIntegration);
  }

  @Override
  protected AskeyHguWebAccess createWebAccess(String routerAddress, String loginPassword, RouterIntegration uxIntegration) {
    return new AskeyHguBrasilWebAccess(routerAddress, loginPassword, uxIntegration);
  }

  @Override
  public FiberStatus isFiberOn() throws LoginExpiredException {
   return webAccess.isFiberOn();
  }

  @Override
  public boolean[] isCableOn() throws LoginExpiredException {
    return webAccess.isCableOn();
  }

  @Override
  public boolean isTelephoneOn() throws LoginExpiredException {
    return webAccess.isTelephoneOn();
  }

  @Override
  public boolean isVoiceProvisioned() throws LoginExpiredException {
    return webAccess.isVoiceProvisioned();
  }

  @Override
  public boolean isTvOn() throws LoginExpiredException {
    return webAccess.isTvOn();
  }

  @Override
  public boolean isTVProvisioned() throws LoginExpiredException {
    return webAccess.isTVProvisioned();
  }

}
