// Stand-in backend for the app's server (not part of the app): the mine tab and the "my" lists.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the mine tab summary, the "my" lists, cancelling a consultation and the company
 * information.
 *
 * Rows of the submission tables (written by UseLawApi, keys as in its header comment), one map
 * per submission:
 *   every table: id (long, Store.nextId), uid (owner), status ("2" in progress, "1" finished;
 *                "0" a consultation cancelled here), addTime ("yyyy-MM-dd HH:mm:ss")
 *   consult:      content, file, fileAvidio
 *   contractDz:   type, typeName, content, phone, email
 *   dxws:         type, typeName, content, phone, email
 *   lawyerLetter: content, phone, email
 *   ajwt:         type, typeName, province, city, county, content, minPrice, maxPrice, files
 *   contractSh:   file, fileName, phone, email
 * Read as well: "mine_orders" (MineApi, rows with uid) for the order count, and "minelists_notices"
 * (rows with uid) for the notice count.
 */
public final class MineListApi {

    private MineListApi() {
    }

    public static void register(Server s) {
        Store store = s.store;
        s.on("/api/personl/getLegalCounselsByMyIsOff", r -> {
            User u = r.needUser();
            return Api.ok(Api.map(
                    "headImg", u.props.get("headImg"),
                    "consName", u.props.get("consName"),
                    "integral", u.points,
                    "orderCount", mine(store, "mine_orders", u, null).size(),
                    "noticeCount", mine(store, "minelists_notices", u, null).size(),
                    "consType", u.props.getOrDefault("consType", "00"),
                    "level", u.level,
                    "expirationTime", u.props.get("expirationTime"),
                    "legalCounselVos", store.seed("mine").get("legalCounsels")));
        });
        s.on("/api/contract/selectFlzxByPage", r -> myPage(store, "consult", r));
        s.on("/api/contract/getMyContractDzByPage", r -> myPage(store, "contractDz", r));
        s.on("/api/contract/getMyContractDxwsByPage", r -> myPage(store, "dxws", r));
        s.on("/api/contract/getMyContractCjlshByPage", r -> myPage(store, "lawyerLetter", r));
        s.on("/api/contract/getMyContractAjwtByPage", r -> myPage(store, "ajwt", r));
        s.on("/api/contract/getMyContractShByPage", r -> myPage(store, "contractSh", r));
        s.on("/api/contract/updaeFlzxByStatus", r -> {
            User u = r.needUser();
            String id = r.str("id");
            for (Map<String, Object> row : mine(store, "consult", u, "2")) {
                if (String.valueOf(row.get("id")).equals(id)) {
                    synchronized (store.table("consult")) {
                        row.put("status", "0");
                    }
                    return Api.ok("取消成功", null);
                }
            }
            return Api.fail("该咨询不存在或已处理");
        });
        s.on("/api/personl/getCompanyMess", r -> Api.ok(store.seed("mine").get("company")));
    }

    /** The user's rows of a table, newest first, optionally of one status. */
    private static List<Map<String, Object>> mine(Store store, String table, User u, String status) {
        List<Map<String, Object>> rows = store.table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (u.uid.equals(row.get("uid")) && (status == null || status.equals(String.valueOf(row.get("status"))))) {
                    out.add(0, row);
                }
            }
        }
        return out;
    }

    private static Object myPage(Store store, String table, Req r) {
        return Api.ok(Api.page(mine(store, table, r.needUser(), r.str("status")), r));
    }
}
