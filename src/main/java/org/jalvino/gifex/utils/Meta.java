/*
 * A Gson model of a response's meta block, holding a message and a status. Only status has a
 * getter.
 */
package org.jalvino.gifex.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Meta {
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
