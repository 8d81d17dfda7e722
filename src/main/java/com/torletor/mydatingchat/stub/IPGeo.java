/*
 * Gson target for the location answer. Each SerializedName fixes the JSON key, so a field can be
 * renamed without breaking parsing. ApiTest checks all four fields against a sample body.
 */
package com.torletor.mydatingchat.stub;

import com.google.gson.annotations.SerializedName;

/**
 * The IP-location answer of ApiService: where the caller's address is.
 */
public class IPGeo {
    @SerializedName("ip")
    public String ip;
    @SerializedName("city")
    public String city;
    @SerializedName("region")
    public String region;
    @SerializedName("country")
    public String country;

    public IPGeo(String ip, String city, String region, String country) {
        this.ip = ip;
        this.city = city;
        this.region = region;
        this.country = country;
    }
}
