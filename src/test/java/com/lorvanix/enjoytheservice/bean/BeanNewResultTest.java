/*
 * Parses hand-written reply JSON into BeanNewResult with fastjson, through an anonymous
 * TypeReference that carries the row or data class. One test covers a listData page with its sum,
 * and the other covers a single data object with an error text. Each checks the typed fields and
 * that the unused part of the reply, data or listData, stays null.
 */
package com.lorvanix.enjoytheservice.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.junit.Test;

import java.util.List;

/** Replies are read the way the screens read them: JSON.parseObject with a TypeReference. */
public class BeanNewResultTest {

    /** HBottomDialog's bank card list: a page in listData, the total in sum. */
    @Test
    public void listReplyFillsTypedRowsAndSum() {
        String json = "{\"resCode\":100,\"sum\":7,\"listData\":["
                + "{\"accountBankId\":12,\"bankName\":\"工商银行\",\"bankNumber\":\"6222020000000001\","
                + "\"bankAccountName\":\"张三\",\"bankStates\":\"E\"},"
                + "{\"accountBankId\":13,\"bankName\":\"建设银行\",\"bankNumber\":\"6227000000000002\","
                + "\"bankAccountName\":\"张三\",\"bankStates\":\"C\",\"reason\":\"户名不符\"}]}";

        // The anonymous TypeReference subclass, given AccountBank.class, makes fastjson fill
        // listData with AccountBank objects rather than generic JSON objects; the instanceof check
        // below depends on this.
        BeanNewResult<AccountBank> result = JSON.parseObject(json,
                new TypeReference<BeanNewResult<AccountBank>>(AccountBank.class) {
                });

        assertEquals(100, result.getResCode());
        assertEquals(7, result.getSum());
        List<AccountBank> banks = result.getListData();
        assertEquals(2, banks.size());
        assertTrue(banks.get(0) instanceof AccountBank);
        assertEquals(Long.valueOf(12), banks.get(0).getAccountBankId());
        assertEquals("6222020000000001", banks.get(0).getBankNumber());
        // bankStates arrives as a string and is read back as an enum constant: E for the first
        // card and C for the second.
        assertEquals("E", banks.get(0).getBankStates().name());
        assertEquals(Account.BankStatus.C, banks.get(1).getBankStates());
        assertEquals("户名不符", banks.get(1).getReason());
        // A list reply carries no data field, so data is null.
        assertNull(result.getData());
    }

    /** LoginNewActivity: code 101 carries the unfinished profile in data, with an error text. */
    @Test
    public void singleReplyFillsTypedData() {
        String json = "{\"resCode\":101,\"errorText\":\"请完善资料\",\"data\":"
                + "{\"trueName\":\"李四\",\"nickName\":\"小李\",\"sex\":false,\"headPic\":\"/upload/head/4.png\"}}";

        BeanNewResult<HuaxiaUserTable> result = JSON.parseObject(json,
                new TypeReference<BeanNewResult<HuaxiaUserTable>>(HuaxiaUserTable.class) {
                });

        assertEquals(101, result.getResCode());
        assertEquals("请完善资料", result.getErrorText());
        HuaxiaUserTable user = result.getData();
        assertEquals("李四", user.getTrueName());
        assertEquals("小李", user.getNickName());
        // sex is sent as false and read back as Boolean.FALSE, not as null.
        assertEquals(Boolean.FALSE, user.getSex());
        assertEquals("/upload/head/4.png", user.getHeadPic());
        // A single reply carries no listData, so it is null.
        assertNull(result.getListData());
    }
}
