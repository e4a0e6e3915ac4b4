/*
 * Holds one transaction dispute: which order and order goods line it concerns, who complained, the
 * dispute type, text and up to three pictures, the stores and staff involved, its status, a
 * processing result and three timestamps. Two nested enums, DisputesType and DisputesStatus, each
 * turn a stored name back into a constant through fromName. Related records appear both as keys
 * and as loaded objects, such as storeOrderGoodsId beside goods and esPersonalBcn beside
 * esPersonal, and nothing here keeps each pair in step.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class HTransactionDisputes implements Serializable {
    /**
     * 纠纷类型
     */
    public static enum DisputesType implements Serializable {
        Service, // 服务
        Product,// 商品
        ;

        /**
         * 根据字符串返回枚举类型
         *
         * @param typeName
         * @return
         */
        public static HTransactionDisputes.DisputesType fromName(String typeName) throws Exception {
            // Returns null for a null name and otherwise the constant with exactly that name, so
            // "Service" matches and "service" does not.
            if (typeName == null) return null;
            HTransactionDisputes.DisputesType[] values = HTransactionDisputes.DisputesType.values();
            for (HTransactionDisputes.DisputesType value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            // Thrown for every non-null name that matches no constant, so callers parsing stored
            // text must catch Exception.
            throw new Exception("找不到类别DisputesType");
        }
    }

    /**
     * Status constants carry one-letter names, and fromName below matches them by exact name.
     */
    public static enum DisputesStatus implements Serializable {
        A,//签收中
        B,//完成申诉
        C,//完结申诉
        ;

        /**
         * 根据字符串返回枚举类型
         *
         * @param typeName
         * @return
         */
        public static HTransactionDisputes.DisputesStatus fromName(String typeName) throws Exception {
            // Same exact-name lookup as DisputesType.fromName: "B" returns B, a null name returns
            // null, and "D" throws.
            if (typeName == null) return null;
            HTransactionDisputes.DisputesStatus[] values = HTransactionDisputes.DisputesStatus.values();
            for (HTransactionDisputes.DisputesStatus value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            throw new Exception("找不到类别DisputesStatus");
        }

    }

    /**
     * Primitive ids read as 0 when unset, while the other references are strings or objects and
     * start as null.
     */
    private long transactionDisputesId;
    private String orderForGoodsNo;// 订单编号
    private String managerBcn; //管理员编号
    //投诉人id
    private String complainantBcn;
    private String esPersonalBcn;//所属专属客服bcn


    private String complainantName;
    private DisputesType type;// 投诉类型Service Product
    private String content;//投诉内容
    /**
     * Pictures are held in three fixed fields, so the record holds at most three, and any of them
     * may be null.
     */
    private String pic1;
    private String pic2;
    private String pic3;

    private String agentBcn;//商品代理人bcn

    /**
     * Three store numbers are kept side by side, one each for the goods, the exclusive service and
     * the agent, and none is derived from another.
     */
    private String goodsStoreNO;// 商品所属商家编号
    private String exclusiveStoreNO;// 服务业务所属商家编号
    private String agentStoreNO;//业务所属商家编号
    private DisputesStatus status;//纠纷状态
    /**
     * The parent order is held only as a loaded object, and orderForGoodsNo above is a separate
     * string that is not filled from it.
     */
    private StoreOrder order;//所属父订单


    private String processingResult;// 处理结果

    private HCustomServiceStaff esPersonal;

    public String getEsPersonalBcn() {return esPersonalBcn;}

    public void setEsPersonalBcn(String esPersonalBcn) {this.esPersonalBcn = esPersonalBcn;}

    public String getExclusiveStoreNO() {return exclusiveStoreNO;}

    public void setExclusiveStoreNO(String exclusiveStoreNO) {this.exclusiveStoreNO = exclusiveStoreNO;}

    public HCustomServiceStaff getEsPersonal() {return esPersonal;}

    public void setEsPersonal(HCustomServiceStaff esPersonal) {this.esPersonal = esPersonal;}

    /**
     * The three dates are set independently, and no method orders them or checks that a completion
     * date follows the complaint date.
     */
    private Date adate; // 生成时间
    private Date bdate; // 投诉时间
    private Date cdate; // 已解决 完结时间

    /**
     * storeOrderGoodsId is a primitive long while goods holds a StoreOrderGoods object, and
     * setting one leaves the other unchanged.
     */
    private long storeOrderGoodsId;
    private StoreOrderGoods goods;


    private String complainantPhone;

    public String getComplainantPhone() {return complainantPhone;}

    public void setComplainantPhone(String complainantPhone) {this.complainantPhone = complainantPhone;}

    public long getTransactionDisputesId() {return transactionDisputesId;}

    public void setTransactionDisputesId(long transactionDisputesId) {this.transactionDisputesId = transactionDisputesId;}

    public String getManagerBcn() {return managerBcn;}

    public void setManagerBcn(String managerBcn) {this.managerBcn = managerBcn;}

    public String getOrderForGoodsNo() {
        return orderForGoodsNo;
    }

    public void setOrderForGoodsNo(String orderForGoodsNo) {
        this.orderForGoodsNo = orderForGoodsNo;
    }

    public String getComplainantBcn() {return complainantBcn;}

    public void setComplainantBcn(String complainantBcn) {this.complainantBcn = complainantBcn;}

    public String getComplainantName() {return complainantName;}

    public void setComplainantName(String complainantName) {this.complainantName = complainantName;}

    public DisputesType getType() {
        return type;
    }

    public void setType(DisputesType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getAgentBcn() {return agentBcn;}

    public void setAgentBcn(String agentBcn) {this.agentBcn = agentBcn;}

    public String getGoodsStoreNO() {return goodsStoreNO;}

    public void setGoodsStoreNO(String goodsStoreNO) {this.goodsStoreNO = goodsStoreNO;}

    public String getAgentStoreNO() {return agentStoreNO;}

    public void setAgentStoreNO(String agentStoreNO) {this.agentStoreNO = agentStoreNO;}

    public DisputesStatus getStatus() {return status;}

    public void setStatus(DisputesStatus status) {this.status = status;}

    public StoreOrder getOrder() {return order;}

    public void setOrder(StoreOrder order) {this.order = order;}

    public String getProcessingResult() {return processingResult;}

    public void setProcessingResult(String processingResult) {this.processingResult = processingResult;}

    public Date getAdate() {return adate;}

    public void setAdate(Date adate) {this.adate = adate;}

    public Date getBdate() {return bdate;}

    public void setBdate(Date bdate) {this.bdate = bdate;}

    public Date getCdate() {return cdate;}

    public void setCdate(Date cdate) {this.cdate = cdate;}


    public long getStoreOrderGoodsId() {
        return storeOrderGoodsId;
    }

    public void setStoreOrderGoodsId(long storeOrderGoodsId) {
        this.storeOrderGoodsId = storeOrderGoodsId;
    }

    public StoreOrderGoods getGoods() {return goods;}

    public void setGoods(StoreOrderGoods goods) {this.goods = goods;}
}
