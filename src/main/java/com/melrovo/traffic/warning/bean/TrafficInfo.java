/*
 * Mutable holder carried as EventMessage data; a new instance has a null IP and zero counts, which
 * CameraTest posts to check that such a message shows nothing.
 */
package com.melrovo.traffic.warning.bean;

/**
 * People counts reported by one camera, or the totals over all cameras.
 */
public class TrafficInfo {

    private String deviceIp;
    private int enterNum;
    private int leaveNum;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }
}
