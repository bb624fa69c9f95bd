/*
 * Holds four firmware fields as strings, exactly as the server sends them. The class itself does
 * no parsing or comparison of versions.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * Firmware on the watch and the newest one offered.
 */
public class FirmwareInfo {
    @Expose
    private String deviceFirmware;
    @Expose
    private String firmware;
    /**
     * Kept as text, so any size arithmetic would first need parsing.
     */
    @Expose
    private String fileSize;
    /**
     * Holds the release notes for the offered firmware.
     */
    @Expose
    private String releaseNote;

    public String getDeviceFirmware() {
        return deviceFirmware;
    }

    public void setDeviceFirmware(String deviceFirmware) {
        this.deviceFirmware = deviceFirmware;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }
}
