/*
 * Lists the kinds of account record, each carrying a string value. RecordDetailsActivity compares
 * a record type's name with these values to pick the detail wording.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

/**
 * 记录类型
 */
 public enum RecordType {
    ORDER("ORDER"),//消费
    Serv("Serv"),//服务商金额
    RECHARGE("RECHARGE"),//钱包充值
    RECHARGE_WEIXIN("RECHARGE_WEIXIN"),//微信充值
    RECHARGE_ALIPAY("RECHARGE_ALIPAY"),//支付宝充值
    REFUND("REFUND"),//退款
    ORDERALIPAY("ORDERALIPAY"),//支付宝购物
    ORDERWEIXIN("ORDERWEIXIN"),//微信购物
    WHOLESALEFIRST("WHOLESALEFIRST"),
    WHOLESALESECOND("WHOLESALESECOND"),
    ACCOUNT_REFUND("ACCOUNT_REFUND"),//账户提现
    ORG_IN("ORG_IN"),//加入组织
    BOSS_RENEW("BOSS_RENEW"),//老板版续费
    ZHIGONG_RENEW("ZHIGONG_RENEW"),//职工版续费
    KB_SPACE("KB_SPACE"),
    KB_BAOMING("KB_BAOMING");

 //各个实例对应的字符串值
    public final String value;

    /**
     * Stores the given string in the public final field that callers read.
     */
    RecordType(String value) {
        this.value = value;
    }

    private String value() {
        return value;
    }
}
