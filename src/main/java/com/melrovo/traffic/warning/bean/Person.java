/*
 * Plain data holder for one person: card number, name, department, sign time, and two pictures,
 * each kept both as a Bitmap and as a byte array. Setters store the given references directly with
 * no copy or validation, and the Bitmap and byte-array forms are separate fields, so setting one
 * leaves the other unchanged.
 */
package com.melrovo.traffic.warning.bean;

import android.graphics.Bitmap;

public class Person {

    private String cardNo;
    private Bitmap capturePic;
    private Bitmap storagePic;
    private String name;
    private String department;
    private String signTime;
    /**
     * Independent of capturePic; nothing here keeps the two forms in step.
     */
    private byte[] capturePicBytes;
    private byte[] storagePicBytes;

    /**
     * Returns the stored array itself, so changes made by the caller are visible through this
     * object.
     */
    public byte[] getStoragePicBytes() {
        return storagePicBytes;
    }

    public void setStoragePicBytes(byte[] storagePicBytes) {
        this.storagePicBytes = storagePicBytes;
    }

    public byte[] getCapturePicBytes() {
        return capturePicBytes;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setCapturePicBytes(byte[] capturePicBytes) {
        this.capturePicBytes = capturePicBytes;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Bitmap getStoragePic() {
        return storagePic;
    }

    public void setStoragePic(Bitmap storagePic) {
        this.storagePic = storagePic;
    }

    public Bitmap getCapturePic() {
        return capturePic;
    }

    public void setCapturePic(Bitmap capturePic) {
        this.capturePic = capturePic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
