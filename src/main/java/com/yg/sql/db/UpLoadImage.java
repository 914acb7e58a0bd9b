/*
 * A plain data holder with no logic of its own. The empty constructor plus the setters let a row
 * be filled one column at a time, and the ten-argument constructor fills every column at once.
 * Getters and setters read and write the fields directly with no checks, so null strings and a
 * zero time are kept exactly as given.
 */
package com.yg.sql.db;

/**
 * One row of UP_LOAD_IMAGE (UpLoadImageDao): a gallery picture by its path (content, unique), whether it
 * has been uploaded, and where and when it was taken. ex1..ex4 are spare columns.
 */
public class UpLoadImage {
    /**
     * Holds the picture's path, which the table keeps unique, so two instances with the same
     * content describe the same row.
     */
    private String content;
    private boolean upload;
    private String uuid;
    /**
     * Latitude and longitude are kept as text, so any number format or an empty value is stored
     * unchanged and readers parse it themselves.
     */
    private String lat;
    private String lon;
    /**
     * Stays zero when an instance is made with the empty constructor and setTime is never called.
     */
    private long time;
    private String ex1;
    private String ex2;
    private String ex3;
    private String ex4;

    public UpLoadImage() {
    }

    /**
     * Arguments go to the fields one to one in declaration order. Swapping lat and lon, both
     * strings, would still compile and store them crosswise.
     */
    public UpLoadImage(String content, boolean upload, String uuid, String lat, String lon, long time,
                       String ex1, String ex2, String ex3, String ex4) {
        this.content = content;
        this.upload = upload;
        this.uuid = uuid;
        this.lat = lat;
        this.lon = lon;
        this.time = time;
        this.ex1 = ex1;
        this.ex2 = ex2;
        this.ex3 = ex3;
        this.ex4 = ex4;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEx1() {
        return ex1;
    }

    public void setEx1(String ex1) {
        this.ex1 = ex1;
    }

    public String getEx2() {
        return ex2;
    }

    public void setEx2(String ex2) {
        this.ex2 = ex2;
    }

    public String getEx3() {
        return ex3;
    }

    public void setEx3(String ex3) {
        this.ex3 = ex3;
    }

    public String getEx4() {
        return ex4;
    }

    public void setEx4(String ex4) {
        this.ex4 = ex4;
    }
}
