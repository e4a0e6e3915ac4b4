// Stand-in for the app's real backend (see BackendServer): social and local activities, their
// sign-up forms and the answer sheets people send.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Activities have the shape of bean/HActivity plus category (one of the filter screen's content
 * labels) and are kept in the seed's list "activities"; each has its own form (formId) in
 * "forms" (bean/HForm with its items and options). Sign-ups are kept in "formAnswerSheets"
 * (bean/HFormAnswerSheet plus formId and activityId).
 */
final class ActivityEndpoints {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private ActivityEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/form/activityGet", r -> activityGet(data, r));
        map.put("/HongCaiYun/form/activityFormPersonList", r -> activityFormPersonList(data, r));
        map.put("/HongCaiYun/form/form", r -> form(data, r));
        map.put("/HongCaiYun/form/formAnswerSheetAdd", r -> formAnswerSheetAdd(data, r));
    }

    /**
     * type (Normal or CommunityService), status (PendingRelease, Issued, Closed), city, and the
     * filter screen's times (24h内, 一周内, 一个月内, 半年内: starting within that time from now,
     * or already started; 半年以上: starting later), prices (免费, 0~50, 50~100, 100以上: the entry
     * fee) and content (the category); each narrows the list when sent ("不限" and "最新" do not).
     * pageNumber, pageCount: BeanNewResult of HActivity in the seed's order (newest first), each
     * with numberOfEntries = its sign-ups.
     */
    private static BackendReply activityGet(BackendData data, BackendRequest r) {
        JSONArray list = new JSONArray();
        JSONArray all = data.list("activities");
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (!matches(a, "type", r.get("type")) || !matches(a, "status", r.get("status"))
                    || !matches(a, "city", r.get("city")) || !matches(a, "category", r.get("content"))
                    || !startsIn(a.getLongValue("startDate"), r.get("times"))
                    || !feeIn(new BigDecimal(a.getString("entryFee")), r.get("prices")))
                continue;
            JSONObject copy = (JSONObject) a.clone();
            copy.put("numberOfEntries", sheetsOf(data, "activityId", a.getLong("activityId")).size());
            list.add(copy);
        }
        return HomeEndpoints.pageReply(list, r);
    }

    private static boolean matches(JSONObject a, String key, String wanted) {
        return wanted == null || wanted.equals("不限") || wanted.equals(a.getString(key));
    }

    private static boolean startsIn(long start, String times) {
        long now = System.currentTimeMillis();
        if ("24h内".equals(times)) return start <= now + DAY_MS;
        if ("一周内".equals(times)) return start <= now + 7 * DAY_MS;
        if ("一个月内".equals(times)) return start <= now + 30 * DAY_MS;
        if ("半年内".equals(times)) return start <= now + 183 * DAY_MS;
        if ("半年以上".equals(times)) return start > now + 183 * DAY_MS;
        return true;
    }

    private static boolean feeIn(BigDecimal fee, String prices) {
        if ("免费".equals(prices)) return fee.signum() == 0;
        if ("0~50".equals(prices)) return fee.signum() > 0 && fee.compareTo(BigDecimal.valueOf(50)) <= 0;
        if ("50~100".equals(prices))
            return fee.compareTo(BigDecimal.valueOf(50)) > 0 && fee.compareTo(BigDecimal.valueOf(100)) <= 0;
        if ("100以上".equals(prices)) return fee.compareTo(BigDecimal.valueOf(100)) > 0;
        return true;
    }

    /** formId, pageNumber, pageCount: that form's answer sheets, newest first (sum = all of them). */
    private static BackendReply activityFormPersonList(BackendData data, BackendRequest r) {
        JSONArray list = sheetsOf(data, "formId", number(r.get("formId")));
        list.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("udate"), ((JSONObject) a).getLongValue("udate")));
        return HomeEndpoints.pageReply(list, r);
    }

    private static JSONArray sheetsOf(BackendData data, String key, Long id) {
        JSONArray list = new JSONArray();
        JSONArray sheets = data.list("formAnswerSheets");
        for (int i = 0; i < sheets.size(); i++) {
            if (sheets.getJSONObject(i).getLong(key).equals(id)) list.add(sheets.getJSONObject(i));
        }
        return list;
    }

    /** The row of list whose key holds the number id, or null (ids are read as longs, however stored). */
    static JSONObject byId(JSONArray list, String key, Long id) {
        for (int i = 0; id != null && i < list.size(); i++) {
            if (id.equals(list.getJSONObject(i).getLong(key))) return list.getJSONObject(i);
        }
        return null;
    }

    /** A request field as a number, or null when absent or not a number. */
    static Long number(String field) {
        try {
            return field == null ? null : Long.valueOf(field);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** type get, formId: BeanNewResult whose listData holds that form. 101 unknown type or form. */
    private static BackendReply form(BackendData data, BackendRequest r) {
        JSONObject form = byId(data.list("forms"), "formId", number(r.get("formId")));
        if (!"get".equals(r.get("type")) || form == null) return BackendReply.result(101, "找不到表单");
        JSONArray list = new JSONArray();
        list.add(form);
        return HomeEndpoints.listReply(list);
    }

    /**
     * A JSON body as bean/AnswerSheetBean: name, phone, activityId, items [{formItemId, options
     * [texts]}]. Keeps an answer sheet: a text item's answer as content, a choice item's as options
     * [{optionText}]. 100 kept, 101 no such issued activity, 102 name or phone missing, 103 an
     * entry fee to pay (no payment is taken here), 104 that phone has signed up already, 105 an
     * answer to an item not on the activity's form.
     */
    private static BackendReply formAnswerSheetAdd(BackendData data, BackendRequest r) {
        JSONObject body = JSON.parseObject(new String(r.body, StandardCharsets.UTF_8));
        JSONObject activity = byId(data.list("activities"), "activityId", body.getLong("activityId"));
        if (activity == null || !"Issued".equals(activity.getString("status")))
            return BackendReply.result(101, "活动不存在或未发布");
        String name = body.getString("name") == null ? "" : body.getString("name").trim();
        String phone = body.getString("phone") == null ? "" : body.getString("phone").trim();
        if (name.isEmpty() || phone.isEmpty())
            return BackendReply.result(102, "请填写姓名和手机号");
        if (new BigDecimal(activity.getString("entryFee")).signum() > 0)
            return BackendReply.result(103, "该活动需缴纳报名费，暂不支持在线报名");
        JSONArray sheets = data.list("formAnswerSheets");
        for (Object s : sheetsOf(data, "activityId", activity.getLong("activityId"))) {
            if (phone.equals(((JSONObject) s).getString("phone"))) return BackendReply.result(104, "该手机号已报名");
        }
        JSONObject form = byId(data.list("forms"), "formId", activity.getLong("formId"));
        long id = nextId(sheets, "formAnswerSheetId");
        JSONArray items = new JSONArray();
        JSONArray answers = body.getJSONArray("items") == null ? new JSONArray() : body.getJSONArray("items");
        for (int i = 0; i < answers.size(); i++) {
            JSONObject answer = answers.getJSONObject(i);
            JSONObject formItem = byId(form.getJSONArray("items"), "formItemId", answer.getLong("formItemId"));
            if (formItem == null) return BackendReply.result(105, "表单项不存在");
            JSONArray texts = answer.getJSONArray("options") == null ? new JSONArray() : answer.getJSONArray("options");
            long itemId = id * 100 + i + 1;
            JSONObject item = new JSONObject();
            item.put("formAnswerSheetItemId", itemId);
            item.put("formAnswerSheetId", id);
            item.put("formItemId", formItem.get("formItemId"));
            JSONArray options = new JSONArray();
            if (formItem.getString("formItemType").endsWith("Line")) {
                item.put("content", texts.isEmpty() ? "" : texts.getString(0));
            } else {
                for (int j = 0; j < texts.size(); j++) {
                    JSONObject option = new JSONObject();
                    option.put("formAnswerSheetItemOptionId", itemId * 100 + j + 1);
                    option.put("formAnswerSheetItemId", itemId);
                    option.put("optionText", texts.getString(j));
                    options.add(option);
                }
            }
            item.put("options", options);
            items.add(item);
        }
        JSONObject sheet = new JSONObject();
        sheet.put("formAnswerSheetId", id);
        sheet.put("formAnswerSheetNO", "FAS" + id);
        sheet.put("formNO", form.getString("formNO"));
        sheet.put("formId", form.get("formId"));
        sheet.put("activityId", activity.get("activityId"));
        sheet.put("userName", name);
        sheet.put("phone", phone);
        sheet.put("udate", System.currentTimeMillis());
        sheet.put("items", items);
        sheets.add(sheet);
        return BackendReply.result(100, null);
    }

    /** One more than the largest id under key in list (1 when empty). */
    static long nextId(JSONArray list, String key) {
        long id = 1;
        for (int i = 0; i < list.size(); i++) id = Math.max(id, list.getJSONObject(i).getLongValue(key) + 1);
        return id;
    }
}
