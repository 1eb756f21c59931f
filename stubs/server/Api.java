// Stand-in backend for the app's server (not part of the app): the {"code","msg","data"} envelope and paging.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Api {

    private Api() {
    }

    public static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return map("code", 200, "msg", msg, "data", data);
    }

    public static Map<String, Object> fail(String msg) {
        return map("code", 500, "msg", msg);
    }

    /** One page of rows from the request's current/size (defaults 1/10). */
    public static Map<String, Object> page(List<?> rows, Req r) {
        int current = Math.max(1, r.num("current", 1));
        int size = Math.max(1, r.num("size", 10));
        int total = rows.size();
        int from = Math.min(total, (current - 1) * size);
        int to = Math.min(total, from + size);
        return map("records", new ArrayList<>(rows.subList(from, to)), "total", total, "size", size,
                "current", current, "pages", (total + size - 1) / size);
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
