package com.torletor.mydatingchat.stub;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ZagAPIServises {
    /**
     * The response must be a JSON array whose elements use the keys declared on DataModel.
     */
    @GET(".")
    Call<List<DataModel>> getAllData();
}
