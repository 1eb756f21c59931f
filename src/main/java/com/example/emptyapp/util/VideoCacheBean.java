/*
 * Holds one local download record as five mutable string fields (id, name, plateName, image and
 * url), each with a getter and setter.
 */
package com.example.emptyapp.util;

/**
 * 本地下载记录（表 hetong 的一行）
 */
public class VideoCacheBean {
    /**
     * The id is a String, not a number.
     */
    private String id;
    private String name;
    private String plateName;
    /**
     * Image and url are kept as text exactly as stored.
     */
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
