// Stand-in backend (package server): endpoints of the 用法律 tab.
package server;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


/**
 * Stand-in backend endpoints of the 用法律 tab: the contract library with downloads paid by a
 * download ticket or VIP, the lawyer directory, the submissions and the two fee calculators.
 * Seed: server/seed/uselaw.json (lawyers, contracts; a contract's type/industry are dictionary
 * labels of the dict types with dictId 19/20 in server/seed/dict.json).
 *
 * Submissions are rows of store.table(name), one table per kind; every row has
 *   id (long), uid (String, the submitting user), status ("2" 正在处理 when submitted, "1" 已完成),
 *   addTime ("yyyy-MM-dd HH:mm:ss")
 * and per table:
 *   contractDz   (合同定制)  type (dict value), typeName (its label), content, phone, email
 *   contractSh   (合同审核)  file (URL of the uploaded file), fileName, phone, email
 *   dxws         (代写文书)  type, typeName (dict dxws_type), content, phone, email
 *   lawyerLetter (律师函)    content, phone, email
 *   consult      (法律咨询)  content, file (image URL), fileAvidio (voice URL or null)
 *   ajwt         (案件委托)  type, typeName (dict ajlx_type), province, city, county, content,
 *                            minPrice, maxPrice, files (List of image URLs)
 * Uploads stay where Req put them (store.uploadDir(), served as /files/<name>); the contract
 * files and the placeholder images are written there at start.
 *
 * User props: downCount (download tickets; granted by the points exchange in MineApi, one used per
 * download here).
 */
public final class UseLawApi {

    private static final String NOT_VIP = "请先开通会员";

    private UseLawApi() {
    }

    @SuppressWarnings("unchecked")
    public static void register(Server s) {
        Map<String, Object> seed = s.store.seed("uselaw");
        List<Map<String, Object>> contracts = s.store.table("contracts");
        synchronized (contracts) {
            if (contracts.isEmpty()) {
                for (Object o : (List<Object>) seed.get("contracts")) {
                    contracts.add(new LinkedHashMap<>((Map<String, Object>) o));
                }
            }
        }
        writeFiles(s, contracts);
        List<Map<String, Object>> lawyers = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("lawyers")) {
            lawyers.add((Map<String, Object>) o);
        }

        // contracts
        s.on("/api/contract/getContractByPage", r -> {
            String param = r.str("param", "").trim();
            String type = r.str("contractType", "");
            String industry = r.str("contractIndustry", "");
            String typeDict = dictTypeOf(s, 19);
            String industryDict = dictTypeOf(s, 20);
            List<Object> rows = new ArrayList<>();
            synchronized (contracts) {
                for (Map<String, Object> c : contracts) {
                    String title = (String) c.get("contractTitle");
                    String synopsis = (String) c.get("contractSynopsis");
                    if (!param.isEmpty() && !title.contains(param) && !synopsis.contains(param)) {
                        continue;
                    }
                    if (!type.isEmpty() && !type.equals(valueOf(s, typeDict, (String) c.get("contractType")))) {
                        continue;
                    }
                    if (!industry.isEmpty() && !industry.equals(valueOf(s, industryDict, (String) c.get("contractIndustry")))) {
                        continue;
                    }
                    rows.add(Api.map("contractId", c.get("contractId"), "contractTitle", title,
                            "contractSynopsis", synopsis, "contractType", c.get("contractType"),
                            "contractIndustry", c.get("contractIndustry"), "updateTime", c.get("updateTime"),
                            "downNum", String.valueOf(c.get("downNum")), "contractImg", s.url((String) c.get("contractImg")),
                            "contractUrl", s.url((String) c.get("contractUrl"))));
                }
            }
            return Api.ok(Api.page(rows, r));
        });
        s.on("/api/contract/getPointCounts", r -> {
            User u = r.needUser();
            return Api.ok(Api.map("sf_point", num(u.props.get("downCount")) > 0 ? 1 : 0));
        });
        // For the contract named by id: a ticket is used if there is one, else VIP downloads freely.
        s.on("/api/contract/employPointexchangeById", r -> {
            User u = r.needUser();
            String id = r.str("id", "");
            synchronized (contracts) {
                if (contracts.stream().noneMatch(c -> id.equals(String.valueOf(c.get("contractId"))))) {
                    return Api.fail("合同不存在");
                }
            }
            synchronized (u) {
                int tickets = num(u.props.get("downCount"));
                if (tickets > 0) {
                    u.props.put("downCount", tickets - 1);
                    return Api.ok("已使用1张下载券，剩余" + (tickets - 1) + "张", null);
                }
            }
            if (isVip(u)) {
                return Api.ok("开始下载", null);
            }
            return Api.fail("下载券不足，请开通会员或用积分兑换下载券");
        });

        // lawyers
        s.on("/api/cms/getLawyerByPage", r -> {
            String province = r.str("province", "");
            String city = r.str("city", "");
            String county = r.str("county", "");
            String min = r.str("minWorkYear", "");
            String max = r.str("maxWorkYear", "");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> l : lawyers) {
                int years = num(l.get("workYear"));
                if (!province.isEmpty() && !province.equals(l.get("province"))
                        || !city.isEmpty() && !city.equals(l.get("city"))
                        || !county.isEmpty() && !county.equals(l.get("county"))
                        || !min.isEmpty() && years < Integer.parseInt(min)
                        || !max.isEmpty() && years >= Integer.parseInt(max)) {
                    continue;
                }
                rows.add(lawyer(s, l));
            }
            return Api.ok(Api.page(rows, r));
        });
        s.on("/api/cms/getLawyerByInfo", r -> {
            String id = r.str("lawyerId");
            for (Map<String, Object> l : lawyers) {
                if (l.get("lawyerId").equals(id)) {
                    Map<String, Object> data = lawyer(s, l);
                    data.put("introduce", l.get("introduce"));
                    data.put("caseDesc", l.get("caseDesc"));
                    return Api.ok(data);
                }
            }
            return Api.fail("律师不存在");
        });

        // submissions (VIP services)
        s.on("/api/contract/customizedConTractMethod", r -> {
            User u = vip(r);
            String type = r.str("type");
            return submit(s, "contractDz", u, "提交成功，我们会尽快为您定制合同", "type", type,
                    "typeName", labelOf(s, dictTypeOf(s, 19), type), "content", r.str("content", ""),
                    "phone", r.str("phone", ""), "email", r.str("email", ""));
        });
        s.on("/api/register/uploadFIle", r -> {
            User u = vip(r);
            File file = r.file("file");
            if (file == null) {
                return Api.fail("合同不能为空");
            }
            return submit(s, "contractSh", u, "上传成功，我们会尽快审核", "file", s.fileUrl(file),
                    "fileName", file.getName().replaceFirst("^\\d+_", ""), "phone", r.str("phone", ""), "email", r.str("email", ""));
        });
        s.on("/api/contract/substituteWritingMethod", r -> {
            User u = vip(r);
            String type = r.str("type");
            return submit(s, "dxws", u, "提交成功，我们会尽快为您代写", "type", type,
                    "typeName", labelOf(s, "dxws_type", type), "content", r.str("content", ""),
                    "phone", r.str("phone", ""), "email", r.str("email", ""));
        });
        s.on("/api/contract/lawyerLetterMethod", r -> {
            User u = vip(r);
            return submit(s, "lawyerLetter", u, "提交成功，律师会尽快为您起草律师函", "content", r.str("content", ""),
                    "phone", r.str("phone", ""), "email", r.str("email", ""));
        });
        s.on("/api/register/legalAdviceMethod", r -> {
            User u = vip(r);
            File image = r.file("file");
            if (image == null) {
                return Api.fail("图片不能为空");
            }
            File voice = r.file("fileAvidio");
            return submit(s, "consult", u, "提交成功", "content", r.str("content", ""), "file", s.fileUrl(image),
                    "fileAvidio", voice == null ? null : s.fileUrl(voice));
        });
        s.on("/api/contract/caseEntrustmentMethod", r -> {
            User u = vip(r);
            String type = r.str("type");
            List<String> files = new ArrayList<>();
            for (File f : r.files("file")) {
                files.add(s.fileUrl(f));
            }
            return submit(s, "ajwt", u, "委托成功，律师会尽快与您联系", "type", type,
                    "typeName", labelOf(s, "ajlx_type", type), "province", r.str("province", ""),
                    "city", r.str("city", ""), "county", r.str("county", ""), "content", r.str("content", ""),
                    "minPrice", r.str("minPrice", ""), "maxPrice", r.str("maxPrice", ""), "files", files);
        });

        // calculators
        s.on("/api/contract/calculationOfLegalCosts", r -> {
            BigDecimal amount = amount(r.str("num"));
            if (amount == null) {
                return Api.fail("请输入正确的金额");
            }
            String type = labelOf(s, "ajlx_type", r.str("type"));
            return Api.ok(Api.map("slf", acceptanceFee(type, amount), "zxf", money(executionFee(amount)),
                    "bqf", money(preservationFee(amount))));
        });
        s.on("/api/contract/calculationOfLiquidatedDamages", r -> {
            BigDecimal amount = amount(r.str("num"));
            BigDecimal rate = amount(r.str("lv"));
            if (amount == null) {
                return Api.fail("请输入正确的金额");
            }
            if (rate == null) {
                return Api.fail("请输入正确的利率");
            }
            String lvType = r.str("lvType");
            int perPeriod = "day".equals(lvType) ? 1 : "month".equals(lvType) ? 30 : "year".equals(lvType) ? 365 : 0;
            if (perPeriod == 0) {
                return Api.fail("请选择利率类型");
            }
            long days;
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
                f.setLenient(false);
                long ms = f.parse(r.str("endDate", "")).getTime() - f.parse(r.str("startDate", "")).getTime();
                days = Math.round(ms / (double) TimeUnit.DAYS.toMillis(1));
            } catch (ParseException e) {
                return Api.fail("请选择开始和结束日期");
            }
            if (days < 0) {
                return Api.fail("结束日期不能早于开始日期");
            }
            // rate in percent per period; a period is a day, 30 days or 365 days
            BigDecimal wyj = amount.multiply(rate).multiply(BigDecimal.valueOf(days))
                    .divide(BigDecimal.valueOf(100L * perPeriod), 2, RoundingMode.HALF_UP);
            return Api.ok(Api.map("count", days, "wyj", wyj.toPlainString()));
        });
    }

    /** The downloadable contract texts and the two placeholder pictures, in the served upload dir. */
    private static void writeFiles(Server s, List<Map<String, Object>> contracts) {
        try {
            synchronized (contracts) {
                for (Map<String, Object> c : contracts) {
                    String url = (String) c.get("contractUrl");
                    String text = c.get("contractTitle") + "\n\n甲方：__________\n乙方：__________\n\n" + c.get("contractSynopsis")
                            + "\n\n（以下条款由双方协商填写）\n\n甲方（签章）：          乙方（签章）：\n";
                    Files.write(new File(s.store.uploadDir(), url.substring(url.lastIndexOf('/') + 1)).toPath(),
                            text.getBytes(StandardCharsets.UTF_8));
                }
            }
            s.store.picture("contract.png", 48, 48, 0x2F6FE4);
            s.store.picture("lawyer.png", 48, 48, 0xB0BEC5);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * 案件受理费 by the case type's label (诉讼费用交纳办法): property cases by the cumulative brackets;
     * where the rules give a range per case, the result is "min-max".
     */
    static String acceptanceFee(String type, BigDecimal amount) {
        String t = type == null ? "" : type;
        if (t.contains("劳动")) {
            return money(BigDecimal.TEN);
        }
        if (t.contains("行政")) {
            return money(BigDecimal.valueOf(50));
        }
        if (t.contains("离婚")) {
            // 50-300 per case, plus 0.5% of the property above 200,000
            return range(50, 300, over(amount, 200_000, "0.005"));
        }
        if (t.contains("人格")) {
            // 100-500 per case, plus 1% of damages from 50,000 to 100,000 and 0.5% above
            return range(100, 500, band(amount, 50_000, 100_000, "0.01").add(over(amount, 100_000, "0.005")));
        }
        if (t.contains("知识产权") && amount.signum() == 0) {
            return range(500, 1000, BigDecimal.ZERO);
        }
        return money(BigDecimal.valueOf(50)
                .add(band(amount, 10_000, 100_000, "0.025"))
                .add(band(amount, 100_000, 200_000, "0.02"))
                .add(band(amount, 200_000, 500_000, "0.015"))
                .add(band(amount, 500_000, 1_000_000, "0.01"))
                .add(band(amount, 1_000_000, 2_000_000, "0.009"))
                .add(band(amount, 2_000_000, 5_000_000, "0.008"))
                .add(band(amount, 5_000_000, 10_000_000, "0.007"))
                .add(band(amount, 10_000_000, 20_000_000, "0.006"))
                .add(over(amount, 20_000_000, "0.005")));
    }

    private static String range(long min, long max, BigDecimal extra) {
        return money(BigDecimal.valueOf(min).add(extra)) + "-" + money(BigDecimal.valueOf(max).add(extra));
    }

    /** 申请执行费 */
    static BigDecimal executionFee(BigDecimal amount) {
        return BigDecimal.valueOf(50)
                .add(band(amount, 10_000, 500_000, "0.015"))
                .add(band(amount, 500_000, 5_000_000, "0.01"))
                .add(band(amount, 5_000_000, 10_000_000, "0.005"))
                .add(over(amount, 10_000_000, "0.001"));
    }

    /** 财产保全费, at most 5,000 */
    static BigDecimal preservationFee(BigDecimal amount) {
        BigDecimal fee = BigDecimal.valueOf(30)
                .add(band(amount, 1_000, 100_000, "0.01"))
                .add(over(amount, 100_000, "0.005"));
        return fee.min(BigDecimal.valueOf(5000));
    }

    /** rate times the part of amount between from and to */
    private static BigDecimal band(BigDecimal amount, long from, long to, String rate) {
        BigDecimal part = amount.min(BigDecimal.valueOf(to)).subtract(BigDecimal.valueOf(from));
        return part.signum() > 0 ? part.multiply(new BigDecimal(rate)) : BigDecimal.ZERO;
    }

    private static BigDecimal over(BigDecimal amount, long from, String rate) {
        return band(amount, from, Long.MAX_VALUE, rate);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            return v.signum() < 0 ? null : v;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> lawyer(Server s, Map<String, Object> l) {
        List<Object> fields = new ArrayList<>();
        for (Object f : (List<?>) l.get("fields")) {
            fields.add(Api.map("dictLabel", f));
        }
        return Api.map("lawyerId", Integer.parseInt((String) l.get("lawyerId")), "userName", l.get("userName"),
                "headImg", s.url((String) l.get("headImg")), "count", num(l.get("count")),
                "workYear", num(l.get("workYear")), "lawFirm", l.get("lawFirm"), "province", l.get("province"),
                "city", l.get("city"), "county", l.get("county"), "fields", fields);
    }

    private static User vip(Req r) {
        User u = r.needUser();
        if (!isVip(u)) {
            throw new ApiError(500, NOT_VIP);
        }
        return u;
    }

    private static boolean isVip(User u) {
        return !"01".equals(u.level);
    }

    private static Map<String, Object> submit(Server s, String table, User u, String msg, Object... keyValues) {
        Map<String, Object> row = Api.map("id", s.store.nextId(), "uid", u.uid, "status", "2", "addTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.putAll(Api.map(keyValues));
        s.store.table(table).add(row);
        return Api.ok(msg, null);
    }


    private static int num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }


    // dictionaries (seed server/seed/dict.json, served by AccountApi)

    @SuppressWarnings("unchecked")
    private static Map<String, Object> dict(Server s, String key, Object value) {
        for (Object o : (List<Object>) s.store.seed("dict").get("types")) {
            Map<String, Object> t = (Map<String, Object>) o;
            if (String.valueOf(value).equals(String.valueOf(t.get(key)))) {
                return t;
            }
        }
        return null;
    }

    private static String dictTypeOf(Server s, int dictId) {
        Map<String, Object> t = dict(s, "dictId", dictId);
        return t == null ? null : (String) t.get("dictType");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Server s, String dictType) {
        Map<String, Object> t = dict(s, "dictType", dictType);
        return t == null ? new ArrayList<>() : (List<Map<String, Object>>) t.get("items");
    }
    private static String labelOf(Server s, String dictType, String value) {
        for (Map<String, Object> i : items(s, dictType)) {
            if (String.valueOf(i.get("dictValue")).equals(value)) {
                return (String) i.get("dictLabel");
            }
        }
        return null;
    }

    private static String valueOf(Server s, String dictType, String label) {
        for (Map<String, Object> i : items(s, dictType)) {
            if (label.equals(i.get("dictLabel"))) {
                return String.valueOf(i.get("dictValue"));
            }
        }
        return null;
    }
}
