/*
 * A Gson model of a click record, holding five strings. The @SerializedName keys set the JSON
 * field names, and @Expose marks each field for serialisation.
 */
package org.jalvino.gifex.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Click {
    @SerializedName("keyword")
    @Expose
    private String keyword;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Every field is set only here, and no getters exist, so a Click is written once and then only
     * serialised.
     */
    public Click(String keyword, String lang, String id, String date, String type) {
        this.keyword = keyword;
        this.lang = lang;
        this.id = id;
        this.date = date;
        this.type = type;
    }
}
