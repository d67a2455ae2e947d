/*
 * Pairs a fixed address and MAC with an online flag that starts false and can be changed later
 * through setOnline.
 */
package com.lordalin.es.miwifi.logic;

public class PingResult  {
    private final String ip;
    private final String mac;
    private boolean online = false;

    public PingResult(String addr, String mac) {
        this.ip = addr;
        this.mac = mac;
    }

    public void setOnline(boolean b) {
        online = b;
    }
    public String getIp() {return ip;}
    public boolean isOnline() {return online;}
    public String getMac() {return mac;}
}
