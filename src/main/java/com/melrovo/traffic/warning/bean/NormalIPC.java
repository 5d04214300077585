/*
 * Serializable value holding one camera's name, address, port and login; ACache writes it with
 * Java serialization, so the fixed serialVersionUID lets entries stored earlier be read back after
 * recompiling, as long as the fields stay compatible.
 */
package com.melrovo.traffic.warning.bean;

import java.io.Serializable;

/**
 * One camera's connection settings, stored in ACache. Unset text fields are empty, not null.
 */
public class NormalIPC implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mDeviceName = "";
    private String mIpAddress = "";
    private int mPortNo;
    private String mUserName = "";
    private String mPassWord = "";

    /**
     * Leaves the port at 0 and every text field empty; CameraTest stores such an instance as a
     * slot with no IP.
     */
    public NormalIPC() {
    }

    /**
     * Stores the arguments as given, so a null argument replaces the empty default with null.
     */
    public NormalIPC(String deviceName, String ipAddress, int portNo, String userName, String passWord) {
        this.mDeviceName = deviceName;
        this.mIpAddress = ipAddress;
        this.mPortNo = portNo;
        this.mUserName = userName;
        this.mPassWord = passWord;
    }

    public String getmIpAddress() {
        return mIpAddress;
    }

    public void setmIpAddress(String mIpAddress) {
        this.mIpAddress = mIpAddress;
    }

    public int getmPortNo() {
        return mPortNo;
    }

    public void setmPortNo(int mPortNo) {
        this.mPortNo = mPortNo;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmPassWord() {
        return mPassWord;
    }

    public void setmPassWord(String mPassWord) {
        this.mPassWord = mPassWord;
    }

    /**
     * The password is masked, as this text goes to the log.
     */
    @Override
    public String toString() {
        return "NormalIPC{" + mDeviceName + ", " + mIpAddress + ":" + mPortNo + ", user=" + mUserName + ", password=******}";
    }
}
