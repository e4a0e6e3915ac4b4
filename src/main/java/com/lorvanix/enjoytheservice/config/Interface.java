/*
 * Holds the server endpoint addresses used by the app as string constants. Most are built with
 * Config.Url, which prefixes the backend.url system property or its default base. They are
 * computed once, when this class is initialized, so setting that property later does not change
 * them. The first seven constants are bare paths with no scheme or host, unlike the rest.
 */
package com.lorvanix.enjoytheservice.config;

//接口
public class Interface {
    /**
     * These seven constants are not passed through Config.Url, so they hold only a path.
     */
    public static final String blogComment="/HongCaiYun/blog/blogComment";
    public static final String blogCommentGet="/HongCaiYun/blog/blogCommentGet";
    /**
     * The blog paths are split: blogComment, blogCommentGet, blogGet and blogPublish are bare
     * paths, while blogUp, blogFollow and followList further down are full addresses.
     */
    public static final String blogGet="/HongCaiYun/blog/blogGet";
    public static final String blogPublish="/HongCaiYun/blog/blogPublish";
    /**
     * productSearch is a bare path, whereas goodsSearch and agentGoodsSearch below are full
     * addresses.
     */
    public static final String productSearch="/HongCaiYun/goods/productSearch";
    public static final String richText="/HongCaiYun/normal/richText";
    public static final String staffMessageMgr="/HongCaiYun/staff/staffMessageMgr";
    /**
     * From here on each value is Config.Url's base followed by the path. Config.Url reads
     * backend.url on every call, but each of these calls runs only once, during class
     * initialization.
     */
    public static final String carshFileUpload=Config.Url("/HongCaiYun/abnormal/submit");
    /**
     * Paths under /Serenity and /DirectSupply use a '!' inside the last segment, and it is kept
     * exactly as written in the address.
     */
    public static final String login = Config.Url("/Serenity/personal!login");
    public static final String homePage = Config.Url("/HongCaiYun/enjoyServicesHomePage/homePage");
    public static final String regCode = Config.Url("/DirectSupply/regCode!regCodeWithContent");
    public static final String loginWithSmsCode = Config.Url("/DirectSupply/loginWithSmsCode");
    public static final String goodsRecommend = Config.Url("/HongCaiYun/enjoyServicesHomePage/goodsRecommend");
    public static final String staffStoreGoods = Config.Url("/HongCaiYun/enjoyServicesHomePage/staffStoreGoods");
    public static final String storeHomePage = Config.Url("/HongCaiYun/enjoyServicesHomePage/storeHomePage");
    public static final String getAddress=Config.Url("/HongCaiYun/enjoyServicesHomePage/address");
    public static final String customerAdd=Config.Url("/HongCaiYun/customer/customerAdd");
    public static final String question=Config.Url("/HongCaiYun/software/question");
    public static final String getMerchantDeskData=Config.Url("/HongCaiYun/merchant/getMerchantDeskData");
    public static final String goodsAttributeOpt=Config.Url("/HongCaiYun/goods/goodsAttributeOpt");
    public static final String calcPriceByAttribute=Config.Url("/HongCaiYun/storeOrder/calcPriceByAttribute");
    public static final String orderCreate=Config.Url("/HongCaiYun/storeOrder/orderCreate");
    public static final String shoppingCart=Config.Url("/HongCaiYun/storeOrder/shoppingCart");
    public static final String customerSimpleSearch=Config.Url("/HongCaiYun/customer/customerSimpleSearch");
    public static final String storeGet=Config.Url("/HongCaiYun/store/storeGet");
    public static final String blogUp=Config.Url("/HongCaiYun/blog/blogUp");
    public static final String blogFollow=Config.Url("/HongCaiYun/blog/blogFollow");
    public static final String orderReady=Config.Url("/HongCaiYun/storeOrder/orderReady");
    public static final String orderPay=Config.Url("/HongCaiYun/storeOrder/orderPay");
    public static final String invoiceOpt=Config.Url("/HongCaiYun/invoices/invoiceOpt");
    public static final String orderList=Config.Url("/HongCaiYun/storeOrder/orderList");
    public static final String accountCash=Config.Url("/HongCaiYun/personal/accountCash");
    public static final String account=Config.Url("/HongCaiYun/personal/account");
    public static final String dfhAccountPasswordChange=Config.Url("/Serenity/kbEvent!dfhAccountPasswordChange");
    public static final String getConstant=Config.Url("/HongCaiYun/constant/get");
    public static final String improvingInfo=Config.Url("/HongCaiYun/personal/improvingInfo");
    public static final String buyerMessage=Config.Url("/HongCaiYun/personal/buyerMessage");
    public static final String orderExpandOverDate=Config.Url("/HongCaiYun/storeOrder/orderExpandOverDate");
    public static final String logisticTraces=Config.Url("/HongCaiYun/storeOrder/logisticTraces");
    public static final String orderTake=Config.Url("/HongCaiYun/storeOrder/orderTake");
    public static final String orderCancel=Config.Url("/HongCaiYun/storeOrder/orderCancel");
    public static final String orderEvaluation=Config.Url("/HongCaiYun/storeOrder/orderEvaluation");
    public static final String getGoodsEvaluation=Config.Url("/HongCaiYun/enjoyServicesHomePage/getGoodsEvaluation");
    public static final String serviceTypeGet=Config.Url("/HongCaiYun/store/serviceTypeGet");
    public static final String needImprovingInfo=Config.Url("/HongCaiYun/personal/needImprovingInfo");
    public static final String frequentService=Config.Url("/HongCaiYun/personal/frequentService");
    public static final String staffChoose=Config.Url("/HongCaiYun/personal/staffChoose");
    public static final String customerServiceStaff=Config.Url("/HongCaiYun/store/customerServiceStaff");
    public static final String orderDrawback=Config.Url("/HongCaiYun/storeOrder/orderDrawback");
    public static final String buyMember=Config.Url("/HongCaiYun/personal/buyMember");
    public static final String salespersonCheckIn=Config.Url("/HongCaiYun/enjoyServicesHomePage/salespersonCheckIn");
    public static final String salespersonGet=Config.Url("/HongCaiYun/enjoyServicesHomePage/salespersonGet");
    public static final String goodsSearch=Config.Url("/HongCaiYun/goods/goodsSearch");
    public static final String agentGoodsSearch=Config.Url("/HongCaiYun/goods/agentGoodsSearch");
    public static final String goodsCouponsGet=Config.Url("/HongCaiYun/goods/goodsCouponsGet");
    public static final String orderDrawbackLogisticTraces=Config.Url("/HongCaiYun/storeOrder/orderDrawbackLogisticTraces");
    public static final String orderDrawbackDelivery=Config.Url("/HongCaiYun/storeOrder/orderDrawbackDelivery");
    public static final String salespersonIncomeDataGet=Config.Url("/HongCaiYun/enjoyServicesHomePage/salespersonIncomeDataGet");
    public static final String goodsCouponsTake=Config.Url("/HongCaiYun/goods/goodsCouponsTake");
    public static final String userGoodsCouponsGet=Config.Url("/HongCaiYun/goods/userGoodsCouponsGet");
    public static final String orderGoodsGet=Config.Url("/HongCaiYun/storeOrder/orderGoodsGet");
    public static final String disputesOrders=Config.Url("/HongCaiYun/enjoyServicesHomePage/disputesOrders");
    public static final String disputesGet=Config.Url("/HongCaiYun/enjoyServicesHomePage/disputesGet");
    public static final String notepadGet=Config.Url("/HongCaiYun/notepad/notepadGet");
    public static final String notepadAddOrUpdate=Config.Url("/HongCaiYun/notepad/notepadAddOrUpdate");
    public static final String notepadDel=Config.Url("/HongCaiYun/notepad/notepadDel");
    public static final String loginPasswordChange=Config.Url("/Serenity/kbEvent!loginPasswordChange");
    public static final String disputesSubmit=Config.Url("/HongCaiYun/enjoyServicesHomePage/disputesSubmit");
    public static final String disputesCancel=Config.Url("/HongCaiYun/enjoyServicesHomePage/disputesCancel");
    public static final String shareGoodsGet=Config.Url("/HongCaiYun/enjoyServicesHomePage/shareGoodsGet");
    public static final String personalGet=Config.Url("/HongCaiYun/personal/personalGet");
    public static final String softwareCheck=Config.Url("/DirectSupply/softwareApi!softwareCheck");
    public static final String storePage=Config.Url("/HongCaiYun/store/storePage");
    public static final String getStoreServiceAppraisals=Config.Url("/HongCaiYun/enjoyServicesHomePage/getStoreServiceAppraisals");
    public static final String storeSearch=Config.Url("/HongCaiYun/store/storeSearch");
    public static final String agentProductPersonGet=Config.Url("/HongCaiYun/goods/agentProductPersonGet");
    public static final String fileUpload=Config.Url("/HongCaiYun/hcyFile/fileUpload");
    public static final String privacyPolicy=Config.Url("/HongCaiYun/enjoyShare/privacyPolicy");
    public static final String serviceAgreement=Config.Url("/HongCaiYun/enjoyShare/serviceAgreement");
    public static final String  addUserChatLog=Config.Url("/HongCaiYun/chat/addUserChatLog");
    public static final String  getUserChatLog=Config.Url("/HongCaiYun/chat/getUserChatLog");
    public static final String applyForCustomServiceCancelGet=Config.Url("/HongCaiYun/enjoyServicesHomePage/applyForCustomServiceCancelGet");
    public static final String applyForCustomServiceCancel=Config.Url("/HongCaiYun/enjoyServicesHomePage/applyForCustomServiceCancel");
    public static final String goodsFavorite=Config.Url("/HongCaiYun/goods/goodsFavorite");
    public static final String goodsFavoriteList=Config.Url("/HongCaiYun/goods/goodsFavoriteList");
    public static final String followList=Config.Url("/HongCaiYun/blog/followList");
    public static final String activityFormPersonList=Config.Url("/HongCaiYun/form/activityFormPersonList");
    public static final String activityGet=Config.Url("/HongCaiYun/form/activityGet");
    public static final String form=Config.Url("/HongCaiYun/form/form");
    public static final String formAnswerSheetAdd=Config.Url("/HongCaiYun/form/formAnswerSheetAdd");
    public static final String userLocationAdd=Config.Url("/HongCaiYun/customer/userLocationAdd");
    public static final String checkOnline=Config.Url("/HongCaiYun/chat/checkOnline");
}
