package com.torletor.mydatingchat.stub;

import java.util.List;

import m.b;
import m.c0.d_2;

public interface ZagAPIServises {
    /**
     * The response must be a JSON array whose elements use the keys declared on DataModel.
     */
    @d_2(".")
    b<List<DataModel>> getAllData();
}
