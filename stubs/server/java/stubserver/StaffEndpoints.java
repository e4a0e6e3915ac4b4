// Stand-in for the app's real backend (see BackendServer): finding a customer service staff member
// and binding one to a user as their exclusive staff.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Staff members are the seed's list "staff" (bean/HCustomServiceStaff); those with userIden KEFU
 * are customer service staff, whom a user may bind. A user's exclusive staff member is the user's
 * staffBcn, which homePage answers as staff.
 */
final class StaffEndpoints {
    private StaffEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/store/customerServiceStaff", r -> customerServiceStaff(data, r));
        map.put("/HongCaiYun/personal/staffChoose", r -> staffChoose(data, r));
    }

    /**
     * phone: the customer service staff member with that phone; else pageNumber, pageCount: a
     * page of all of them (HomeEndpoints.pageReply). As bean/BeanCustomerServiceStaffResult, each
     * row with merchantCategory (SELF_EMPLOYED when the seed names none) and enterpriseName.
     * 101 the phone is no customer service staff member's.
     */
    private static BackendReply customerServiceStaff(BackendData data, BackendRequest r) {
        String phone = r.get("phone");
        JSONArray list = new JSONArray();
        for (int i = 0; i < data.staff.size(); i++) {
            JSONObject staff = data.staff.getJSONObject(i);
            if (!"KEFU".equals(staff.getString("userIden"))) continue;
            if (phone != null && !phone.equals(staff.getString("phone"))) continue;
            JSONObject row = (JSONObject) staff.clone();
            row.putIfAbsent("merchantCategory", "SELF_EMPLOYED");
            list.add(row);
        }
        if (phone != null && list.isEmpty()) return BackendReply.result(101, "该用户不是客服");
        return HomeEndpoints.pageReply(list, r);
    }

    /**
     * bcn, staffPhone, storeNO: binds the customer service staff member with that phone (of that
     * store) to the user, whose Home tab then shows them, and counts the user among theirs.
     * 100 bound (again: no change), 101 the phone is no customer service staff member's, 103 no
     * such user, another store, or the user already has another exclusive staff member.
     */
    private static BackendReply staffChoose(BackendData data, BackendRequest r) {
        JSONObject staff = BackendData.find(data.staff, "phone", r.get("staffPhone"));
        if (staff == null || !"KEFU".equals(staff.getString("userIden")))
            return BackendReply.result(101, "手机号不存在");
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null || !staff.getString("storeNO").equals(r.get("storeNO")))
            return BackendReply.result(103, "绑定失败");
        String bound = user.getString("staffBcn");
        if (staff.getString("bcn").equals(bound)) return BackendReply.result(100, null);
        if (bound != null) return BackendReply.result(103, "已有专属客服");
        user.put("staffBcn", staff.getString("bcn"));
        staff.put("customerCount", staff.getIntValue("customerCount") + 1);
        return BackendReply.result(100, null);
    }
}
