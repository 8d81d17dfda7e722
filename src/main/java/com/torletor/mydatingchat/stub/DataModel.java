/*
 * Holds one record with seven public fields, which Gson maps from JSON keys of the same names;
 * ZagAPIServises returns a list of these records. Only id has a setter, so the other fields change
 * only through the constructor or by direct field access.
 */
package com.torletor.mydatingchat.stub;

import com.google.gson.annotations.SerializedName;

public class DataModel {
    @SerializedName("reg")
    public String reg;
    @SerializedName("time1")
    public String time1;
    @SerializedName("time2")
    public String time2;
    @SerializedName("url")
    public String url;
    /**
     * pow and id are primitives, so a key missing from the JSON leaves them at 0, while a missing
     * String key leaves null.
     */
    @SerializedName("pow")
    public int pow;
    @SerializedName("id")
    public int id;
    @SerializedName("model")
    public String model;

    public DataModel(String reg, String time1, String time2, String url, int pow, int id, String model) {
        this.reg = reg;
        this.time1 = time1;
        this.time2 = time2;
        this.url = url;
        this.pow = pow;
        this.id = id;
        this.model = model;
    }

    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public int getPow() { return pow; }
    public int getId() { return id; }
    public String getReg() { return reg; }
    public String getTime1() { return time1; }
    public String getModel() { return model; }
    public String getTime2() { return time2; }

}
