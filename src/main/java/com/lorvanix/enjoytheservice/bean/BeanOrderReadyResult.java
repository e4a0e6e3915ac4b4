/*
 * Holds the outcome of preparing an order: a type string, candidate addresses, the orders to be
 * paid and a shopping card number, added to what BeanParent carries. Each Order groups Products
 * with a remark, address, invoice and email. Each Product holds its cart id, price, quantity, and
 * the red packets and coupons it may use or is using. Totals build upward: getOrderMoney sums
 * getGoodsMoney over an order's products, and getGoodsMoney is the quantity times the parsed
 * outbound price. Both methods take an Android Context only to show a short toast when a
 * calculation fails, and they then return zero or a partial sum.
 */
package com.lorvanix.enjoytheservice.bean;

import android.content.Context;
import android.widget.Toast;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：订单预下单结果
 */

public class BeanOrderReadyResult extends BeanParent implements Serializable {

    /**
     * 类型
     */
    private String type;

    /**
     * 地址
     */
    private List<OrderAddress> listAddress;
    /**
     * 需要支付的订单信息
     */
    private List<Order> listOrder;
    /**
     * 购物卡号
     */
    private String  shoppingCardNumber;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<OrderAddress> getListAddress() {
        return listAddress;
    }

    public void setListAddress(List<OrderAddress> listAddress) {
        this.listAddress = listAddress;
    }

    /**
     * Returns the stored list itself, which is null until setListOrder runs.
     */
    public List<Order> getListOrder() {
        return listOrder;
    }

    public void setListOrder(List<Order> listOrder) {
        this.listOrder = listOrder;
    }

    public String getShoppingCardNumber() {
        return shoppingCardNumber;
    }

    public void setShoppingCardNumber(String shoppingCardNumber) {
        this.shoppingCardNumber = shoppingCardNumber;
    }

    /**
     * 商品
     */
    public static class Product implements Serializable{

        /**
         * 购物车id
         */
        private Integer cartId;
        /**
         * 商品
         */
        private StoreAgentProduct product;
        /**
         * 价格
         */
        private BeanGoodsPrice price;
        /**
         * 购买数量
         */
        private int amount;

        /**
         * 商品属性
         */
        private List<GoodsAttribute> listAttribute;

        /**
         * 商品能边可用的红包
         */
        private List<HGoodsRedPacketInstance> redPacketsList;

        /**
         * 商品能边可用的优惠券
         */
        private List<HUserGoodsCoupons> goodsCouponsList;

        /**
         * 使用中的红包
         */
        private HGoodsRedPacketInstance goodsRedPacketInstance;
        /**
         * 使用中的优惠券
         */
        private HUserGoodsCoupons goodsCoupons;

        /**
         * Multiplies amount by the value Double.valueOf parses from getGoodsOutPrice, so an amount
         * of 3 and a price of "12.50" give 37.5. If price is null or the calculation throws, the
         * exception is caught, a "价格计算错误" toast is shown with the given context, and 0 is
         * returned, so that line adds nothing to the total and the total still completes. Red
         * packets and coupons are not subtracted here.
         */
        public double getGoodsMoney(Context context){
            try {
                return amount * Double.valueOf(price.getGoodsOutPrice());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context,"价格计算错误",Toast.LENGTH_SHORT).show();
                return 0d;
            }
        }

        public BeanGoodsPrice getPrice() {
            return price;
        }

        public void setPrice(BeanGoodsPrice price) {
            this.price = price;
        }

        public Integer getCartId() {
            return cartId;
        }

        public void setCartId(Integer cartId) {
            this.cartId = cartId;
        }

        public StoreAgentProduct getProduct() {
            return product;
        }

        public void setProduct(StoreAgentProduct product) {
            this.product = product;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public List<GoodsAttribute> getListAttribute() {
            return listAttribute;
        }

        public void setListAttribute(List<GoodsAttribute> listAttribute) {
            this.listAttribute = listAttribute;
        }

        public List<HGoodsRedPacketInstance> getRedPacketsList() {
            return redPacketsList;
        }

        public void setRedPacketsList(List<HGoodsRedPacketInstance> redPacketsList) {
            this.redPacketsList = redPacketsList;
        }

        public List<HUserGoodsCoupons> getGoodsCouponsList() {
            return goodsCouponsList;
        }

        public void setGoodsCouponsList(List<HUserGoodsCoupons> goodsCouponsList) {
            this.goodsCouponsList = goodsCouponsList;
        }

        public HGoodsRedPacketInstance getGoodsRedPacketInstance() {
            return goodsRedPacketInstance;
        }

        public void setGoodsRedPacketInstance(HGoodsRedPacketInstance goodsRedPacketInstance) {
            this.goodsRedPacketInstance = goodsRedPacketInstance;
        }

        public HUserGoodsCoupons getGoodsCoupons() {
            return goodsCoupons;
        }

        public void setGoodsCoupons(HUserGoodsCoupons goodsCoupons) {
            this.goodsCoupons = goodsCoupons;
        }
    }

    /**
     * 订单
     */
    public static class Order implements Serializable{
        /**
         * 商品
         */
        private List<Product> listProduct;
        /**
         * 用户订单留言
         */
        private String remark;
        /**
         * 地址
         */
        private OrderAddress address;

        /**
         * 发票
         */
        private HInvoices invoice;

        /**
         * 纸质发票CODE
         */
        private int  paperInvoice;

        public HInvoices getInvoice() {
            return invoice;
        }

        public void setInvoice(HInvoices invoice) {
            this.invoice = invoice;
        }

        /**
         * Primitive int, so an unset code reads as 0.
         */
        public int getPaperInvoice() {
            return paperInvoice;
        }

        public void setPaperInvoice(int paperInvoice) {
            this.paperInvoice = paperInvoice;
        }

        public OrderAddress getAddress() {
            return address;
        }

        public void setAddress(OrderAddress address) {
            this.address = address;
        }

        /**
         * 电子发票邮箱
         */
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<Product> getListProduct() {
            return listProduct;
        }

        public void setListProduct(List<Product> listProduct) {
            this.listProduct = listProduct;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Adds getGoodsMoney for each product in list order. That method catches its own failures,
         * so the catch here mainly handles a null listProduct or a null entry: a toast shows and
         * the sum so far is returned, which is 0 for a null list. For example, products worth 37.5
         * and 10 give 47.5, and if the second entry were null, 37.5 would come back. A product
         * whose price fails shows its own toast and adds 0, so one order can raise several toasts.
         */
        public double getOrderMoney(Context context){
            double moneyCount = 0d;
            try {
                for (Product p : listProduct){
                    moneyCount += p.getGoodsMoney(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context,"价格计算错误",Toast.LENGTH_SHORT).show();
            }
            return moneyCount;
        }


    }
}
