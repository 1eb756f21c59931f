// Stand-in backend for the app's server (not part of the app): one account.
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class User {
    public final String uid;
    public String phone, password, token;
    /** "01" = not VIP. */
    public String level = "01";
    /** 2 = disabled. */
    public int isOff = 1;
    public int points;
    /** Profile etc.; each area keeps its own keys here. */
    public final Map<String, Object> props = Collections.synchronizedMap(new LinkedHashMap<>());

    User(String uid) {
        this.uid = uid;
    }
}
