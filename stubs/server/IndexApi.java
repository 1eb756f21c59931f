// Stand-in backend for the app's server (not part of the app): endpoints of the home tab and the articles.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;


/**
 * Stand-in backend endpoints of the home tab (banners, notices, featured lawyers, articles) and
 * the daily check-in. Seed: server/seed/index.json.
 */
public final class IndexApi {

    private IndexApi() {
    }

    @SuppressWarnings("unchecked")
    public static void register(Server s) {
        Map<String, Object> seed = s.store.seed("index");
        List<Map<String, Object>> articles = s.store.table("index_articles");
        synchronized (articles) {
            if (articles.isEmpty()) {
                for (Object o : (List<Object>) seed.get("articles")) {
                    Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
                    a.put("openNum", ((Number) a.get("openNum")).intValue());
                    articles.add(a);
                }
                // newest first
                articles.sort((a, b) -> String.valueOf(b.get("addTime")).compareTo(String.valueOf(a.get("addTime"))));
            }
        }
        int signPoints = ((Number) seed.get("signPoints")).intValue();
        // placeholder pictures for the seed's /files/index/<name> images, served from the upload dir
        Map<String, Object> pictures = (Map<String, Object>) seed.get("pictures");
        for (Map.Entry<String, Object> e : pictures.entrySet()) {
            s.store.picture(e.getKey(), 64, 40, Integer.parseInt(((String) e.getValue()).substring(1), 16));
        }

        s.on("/api/cms/getCmsNewsByIBannerPage", r -> {
            List<Object> data = new ArrayList<>();
            for (Object o : (List<Object>) seed.get("banners")) {
                data.add(Api.map("img", s.url((String) ((Map<String, Object>) o).get("img"))));
            }
            return Api.ok(data);
        });
        // The app shows a notice's levelId field as its text.
        s.on("/api/cms/getCmsNewsByNoticePage", r -> {
            List<Object> data = new ArrayList<>();
            for (Object o : (List<Object>) seed.get("notices")) {
                data.add(Api.map("levelId", ((Map<String, Object>) o).get("text")));
            }
            return Api.ok(data);
        });
        s.on("/api/cms/getCmsNewsByPersonalPage", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : (List<Object>) seed.get("lawyers")) {
                Map<String, Object> l = new LinkedHashMap<>((Map<String, Object>) o);
                l.put("headImg", s.url((String) l.get("headImg")));
                rows.add(l);
            }
            return Api.ok(Api.page(rows, r));
        });
        s.on("/api/cms/getCmsNewsByCmsPage", r -> Api.ok(Api.page(listRows(s, articles, null), r)));
        s.on("/api/cms/getCmsByPage", r -> Api.ok(Api.page(listRows(s, articles, r.str("type")), r)));
        s.on("/api/cms/getCmsByCmsId", r -> {
            String id = r.str("cmsId");
            synchronized (articles) {
                for (Map<String, Object> a : articles) {
                    if (a.get("cmsId").equals(id)) {
                        int openNum = ((Number) a.get("openNum")).intValue() + 1;
                        a.put("openNum", openNum);
                        return Api.ok(Api.map("cmsId", id, "cmsTitle", a.get("cmsTitle"), "openNum", openNum,
                                "addTime", a.get("addTime"), "cmsImg", s.url((String) a.get("cmsHeadImg")),
                                "cmsContent", a.get("cmsContent")));
                    }
                }
            }
            return Api.fail("文章不存在");
        });

        s.on("/api/cms/getSignByUid", r -> {
            User u = r.needUser();
            Set<String> dates = signDates(s, u);
            String today = day(0);
            int maxDays = 0;
            // the streak runs back from today, or from yesterday while today is not signed yet
            for (int back = dates.contains(today) ? 0 : 1; dates.contains(day(-back)); back++) {
                maxDays++;
            }
            List<Object> vos = new ArrayList<>();
            for (String d : dates) {
                vos.add(Api.map("signDate", d));
            }
            return Api.ok(Api.map("vos", vos, "maxDays", maxDays, "integral", u.points,
                    "isQd", dates.contains(today) ? 1 : 0));
        });
        s.on("/api/cms/insertSignByUid", r -> {
            User u = r.needUser();
            List<Map<String, Object>> signs = s.store.table("index_signs");
            String today = day(0);
            synchronized (signs) {
                if (signDates(s, u).contains(today)) {
                    return Api.fail("今日已签到");
                }
                signs.add(Api.map("uid", u.uid, "signDate", today));
                synchronized (u) {
                    u.points += signPoints;
                }
            }
            return Api.ok("签到成功，积分+" + signPoints, null);
        });
    }

    private static List<Object> listRows(Server s, List<Map<String, Object>> articles, String type) {
        List<Object> rows = new ArrayList<>();
        synchronized (articles) {
            for (Map<String, Object> a : articles) {
                if (type == null || type.equals(a.get("type"))) {
                    Map<String, Object> row = new LinkedHashMap<>(a);
                    row.put("cmsHeadImg", s.url((String) a.get("cmsHeadImg")));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static Set<String> signDates(Server s, User u) {
        Set<String> dates = new TreeSet<>();
        List<Map<String, Object>> signs = s.store.table("index_signs");
        synchronized (signs) {
            for (Map<String, Object> row : signs) {
                if (u.uid.equals(row.get("uid"))) {
                    dates.add((String) row.get("signDate"));
                }
            }
        }
        return dates;
    }

    /** yyyy-MM-dd of today plus the given number of days */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }


}
