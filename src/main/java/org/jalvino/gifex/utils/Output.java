/*
 * A Gson model of a response, holding a max_clicks string and a nested Meta object. Both are read
 * through getters.
 */
package org.jalvino.gifex.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Output {
    @SerializedName("max_clicks")
    @Expose
    private String maxClicks;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public String getMaxClicks() {
        return maxClicks;
    }

    public Meta getMeta() {
        return meta;
    }
}
