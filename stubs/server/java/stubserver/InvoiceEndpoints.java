// Stand-in for the app's real backend (see BackendServer): the user's invoice titles.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Invoice titles are the seed's list "invoices" (part seed/orders.json): bean/HInvoices rows plus
 * the owner's bcn: invoiceId, invoiceType Individual (invoiceTitle) or Enterprise (companyName,
 * companyNumber = the taxpayer number, address, telphone, bankName, accountNumber). An order keeps
 * a copy of the one chosen at checkout (see OrderEndpoints).
 */
final class InvoiceEndpoints {
    private static final String[] FIELDS = {"invoiceType", "invoiceTitle", "companyName", "companyNumber", "address",
            "telphone", "bankName", "accountNumber"};

    private InvoiceEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/invoices/invoiceOpt", r -> invoiceOpt(data, r));
    }

    /**
     * type get: bcn; BeanNewResult of the user's titles. type add: bcn and the fields. type update:
     * invoiceId and the fields; a field left out keeps its value. type del: invoiceId. An Individual
     * title needs invoiceTitle, an Enterprise one companyName and companyNumber. 100 done, 101 no
     * such user or title, 102 a needed field missing, 103 an unknown invoiceType, 104 an unknown
     * type.
     */
    private static BackendReply invoiceOpt(BackendData data, BackendRequest r) {
        JSONArray invoices = data.list("invoices");
        String type = String.valueOf(r.get("type"));
        JSONObject row = null;
        if (type.equals("get") || type.equals("add")) {
            if (data.userByBcn(r.get("bcn")) == null) return BackendReply.result(101, "找不到用户");
        } else if (type.equals("update") || type.equals("del")) {
            for (int i = 0; i < invoices.size(); i++)
                if (invoices.getJSONObject(i).getString("invoiceId").equals(r.get("invoiceId"))) row = invoices.getJSONObject(i);
            if (row == null) return BackendReply.result(101, "发票信息不存在");
        } else {
            return BackendReply.result(104, "type");
        }
        if (type.equals("get")) {
            JSONArray mine = new JSONArray();
            for (int i = 0; i < invoices.size(); i++)
                if (invoices.getJSONObject(i).getString("bcn").equals(r.get("bcn"))) mine.add(invoices.getJSONObject(i));
            return HomeEndpoints.listReply(mine);
        }
        if (type.equals("del")) {
            invoices.remove(row);
            return BackendReply.result(100, null);
        }
        JSONObject changed = row == null ? new JSONObject() : (JSONObject) row.clone();
        for (String field : FIELDS) if (r.get(field) != null) changed.put(field, r.get(field));
        String invoiceType = changed.getString("invoiceType");
        if (!"Individual".equals(invoiceType) && !"Enterprise".equals(invoiceType)) return BackendReply.result(103, "invoiceType");
        boolean company = invoiceType.equals("Enterprise");
        if (changed.getString(company ? "companyName" : "invoiceTitle") == null || (company && changed.getString("companyNumber") == null))
            return BackendReply.result(102, "请填写发票信息");
        if (row == null) {
            invoices.add(changed.fluentPut("invoiceId", GoodsEndpoints.nextId(invoices, "invoiceId")).fluentPut("bcn", r.get("bcn")));
        } else {
            row.putAll(changed);
        }
        return BackendReply.result(100, null);
    }
}
