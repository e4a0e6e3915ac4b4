/*
 * Builds and checks request signatures. paraFilter drops blank values and any "sign" entry, and
 * createLinkString joins the remaining pairs in sorted key order. buildRequestMysign passes that
 * string, with the shared key appended, to MD5Util.GetMD5Code. buildRequestPara attaches the
 * result as "sign", and verify recomputes it from a received map and compares the two.
 */
package pmy.com.pmyhttputil.md5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LMD5Core {

    //密钥
    public static String key = "YOUR_SIGN_KEY";

    //字符编码传递类型
    public static String input_charset = "utf-8";

    /**
     * 除去数组中的空值和签名参数
     * @param parameter 签名参数组
     * @return 去掉空值与签名参数后的新签名参数组
     */

    public static Map<String, String> paraFilter(Map<String, String> parameter){
        // The result is always a new map, and the input map is left unchanged.
        Map<String, String> result = new HashMap<String, String>();

        if(parameter == null || parameter.size() <= 0){
            return result;
        }

        for(String key : parameter.keySet()){
            String value = parameter.get(key);
            // The key is compared ignoring case, so "SIGN" is dropped too; for example {a=1, c="",
            // sign=x} becomes {a=1}.
            if(value == null || value.equals("") || key.toString().equalsIgnoreCase("sign")){
                continue;
            }
            result.put(key.toString(), value);
        }

        return result;
    }

    /**
     * 把数组所有元素，按照"参数=参数值"的模式用"&"字符拼接成字符串
     * @param params 需要排序并参与字符拼接的参数组
     * @return 拼接后字符串
     */

    public static String createLinkString(Map<String, String> params){
        List<String> keys = new ArrayList<String>(params.keySet());
        // Sorting by natural String order makes the output independent of HashMap iteration order,
        // so {b=2, a=1} gives "a=1&b=2"; an empty map gives "".
        Collections.sort(keys);

        String prestr = "";

        for(int i = 0; i < keys.size(); i++){
            String key = keys.get(i);
            String value = params.get(key);

            // The last pair gets no trailing "&".
            if(i == keys.size() - 1){
                prestr  = prestr + key + "=" + value;
            }else{
                prestr  = prestr + key + "=" + value + "&";
            }
        }

        return prestr;
    }

    /**
     * 生成要请求的参数数组
     * @param sParaTemp 请求前的参数数组
     * @return 要请求的参数数组
     */
    public static Map<String, String> buildRequestPara(Map<String, String> sParaTemp){
        //除去数组中的空值和签名参数
        Map<String, String> sPara = paraFilter(sParaTemp);

        //生成签名结果
        String mysign = buildRequestMysign(sPara);

        //签名结果与签名类型加入请求提交参数组中
        sPara.put("sign", mysign);

        // Returns the filtered copy with "sign" added; if hashing failed, the sign value is null.
        return sPara;
    }

    /**
     * 生成签名结果
     * @param sPara 要签名的数组
     * @return 签名结果字符串
     */

    public static String buildRequestMysign(Map<String, String> sPara){
        //把最终的字符串签名，获得签名结果
        String mysign;

        try {
            String prestr = createLinkString(sPara);
            // The key is concatenated straight after the last value, with no separator.
            mysign = MD5Util.GetMD5Code(prestr + key);
        }catch (Exception e){

            e.printStackTrace();
            // Any failure yields a null signature rather than an exception reaching the caller.
            mysign = null;

        }

        return mysign;
    }

    /**
     * 判断返回参数是否合法
     * @param responseTxt 返回参数
     * @return 是否有效
     */
    public static boolean verify(Map<String, String> responseTxt) {
        try {
            // The filter removes "sign", so the received signature never feeds into its own
            // recomputation.
            Map<String, String> preStr = paraFilter(responseTxt);
            String sign_ok = buildRequestMysign(preStr);
            System.out.println("sign_ok:" + sign_ok);
            String sign = responseTxt.get("sign");
            System.out.println("sign:" + sign);
            // If signing failed, sign_ok is null and this call throws, which the catch turns into
            // false; a missing "sign" entry also gives false.
            if (sign_ok.equals(sign)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
