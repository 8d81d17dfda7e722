/*
 * Declares one Retrofit GET call, on the relative path json with a token query, whose response
 * Retrofit parses into IPGeo.
 */
package com.torletor.mydatingchat.stub;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("json?token=YOUR_API_TOKEN")
    Call<IPGeo> getIPLocation();
}
