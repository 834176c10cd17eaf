/*
 * Copies token fields from a JSON response body into the holder passed to the constructor. A
 * response whose JSON is null leaves the holder unchanged.
 */
package app.social.token;

import org.json.JSONObject;

public final class AccessTokenCallback implements com.facebook.f_2.b {
    public final com.facebook.c_2.d_2 tokenHolder;

    public AccessTokenCallback(com.facebook.c_2.d_2 holder) {
        this.tokenHolder = holder;
    }

    /** @noinspection SpellCheckingInspection*/
    @Override
    public final void b(com.facebook.j response) {
        JSONObject json = response.d;
        if (json == null) {
            return;
        }
        com.facebook.c_2.d_2 holder = this.tokenHolder;
        // Missing keys fall back to org.json defaults: an empty string here and 0 for the integer
        // fields. graph_domain falls back to null.
        holder.a = json.optString("access_token");
        holder.b = json.optInt("expires_at");
        holder.c = json.optInt("expires_in");
        holder.d = Long.valueOf(json.optLong("data_access_expiration_time"));
        holder.e = json.optString("graph_domain", null);
    }
}
