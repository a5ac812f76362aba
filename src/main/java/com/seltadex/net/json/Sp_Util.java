package com.seltadex.net.json;

import org.json.JSONObject;

public class Sp_Util {

    /**
     * The value of name, or defValue when it is missing or null.
     */
    public static String getJsonString(JSONObject json, String name, String defValue) {
        return json.isNull(name) ? defValue : json.optString(name, defValue);
    }
}
