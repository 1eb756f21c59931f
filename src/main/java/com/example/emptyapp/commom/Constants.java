/*
 * Holds the server endpoint paths used by the app's requests, along with a few absolute addresses,
 * key names and two mutable process-wide flags. Endpoint paths carry no scheme or host, so they
 * depend on a base address supplied elsewhere, such as the one handed to RxHttp in
 * BaseApplication. Every constant is a compile-time string except the two int flags at the end.
 */
package com.example.emptyapp.commom;

public class Constants {


    /**
     * Account endpoints cover login, verification codes, password changes, the agreement text and
     * the personal, enterprise and lawyer certification submissions.
     */
    public static final String LOGIN = "/api/register/appLogin";//登入
    public static final String GET_PHONE_REGISTER = "/api/register/getPhoneRegister";//获取验证码（注册）
    public static final String GET_CODE_PHONE = "/api/register/getVerificationCode";//获取验证码
    public static final String FOR_PWD = "/api/register/forgottenPassword";//忘记密码
    public static final String CHANGE_PWD = "/api/register/updateByPasswrod";//修改密码
    public static final String GET_HTML = "/api/register/getUserAgreement";//获取用户协议
    public static final String PERSONAL_CERTIFICATION = "/api/register/getPersonalAuthentication";//个人认证
    public static final String ENTER_CERTIFICATION = "/api/register/getEnterpriseCertification";//企业认证
    public static final String LAWYER_CERTIFICATION = "/api/register/getPLawyerCertification";//律师认证
    public static final String CHANGE_PHONE = "/api/register/updateByConsTel";//修改手机号
    public static final String SIGN = "/api/cms/insertSignByUid";//签到＋增加积分

    public static final String SIGN_LIST = "/api/cms/getSignByUid";//签到列表




    public static final String INDEX_NOTICE = "/api/cms/getCmsNewsByNoticePage";//首页通知分页接口
    public static final String IM_LOGIN="/api/im/userSig";//即时通讯登陆

    public static final String INDEX_ARTICLE = "/api/cms/getCmsNewsByCmsPage";//首页文章分页接口
    public static final String INDEX_LAWYE = "/api/cms/getCmsNewsByPersonalPage";//首页律师分页接口
    public static final String INDEX_WZXQ = "/api/cms/getCmsByCmsId";//文章[文章详情接口接口
    public static final String INDEX_WZMORE="/api/cms/getCmsByPage";  //文章列表接口
    public static final String DICT_YYPE="/api/dict/getDictTypes";  //获取字典接口
    /**
     * Unlike DICT_YYPE, which lists dictionary types, this path reads the entries of a single
     * dictionary type.
     */
    public static final String QY_YYPE="/api/dict/getDictByDictType";  //获取字典接口
    public static final String GET_MYINFO="/api/personl/getPersonalInfo";  //获取用户信息
    public static final String CHANGE_MYINFO ="/api/personl/submitPersonalInfo";  //修改用户信息
    /**
     * This constant and the next are complete addresses with scheme and host, rather than paths
     * relative to the server base.
     */
    public static final String SHARE_SUPPLY_DETAIL="http://203.0.113.31:3001/h5/index.html";
    public static final String OK_CLOUD="http://192.168.0.127:4399/";
    public static final String BANNER_PAGE="/api/cms/getCmsNewsByIBannerPage";  //首页广告栏
    public static final String ALI_PAY="/api/pay/getAliPrepaidOrder";  //支付宝支付接口
    public static final String WX_PAY="/api/pay/getWxPrepaidOrder";  //微信支付接口
    public static final String AL_PAY_ORDER="/api/pay/payFromOrderList";   //现金余额支付接口

    public static final String ORDER_LIST="/api/pay/userOrdersList";  //订单和用户关联信息列表
    /**
     * Contains the placeholder {orderNo}, which must be replaced with the order number before the
     * request is made; sent unchanged, the braces would reach the server literally.
     */
    public static final String ORDER="/api/pay/orderInfo/{orderNo}";  //根据单号查询此订单详情

    public static final String VIP_PAGE="/api/personl/getVipByPage";  //会员卡分页查询
    public static final String PROMO_CODE="/api/personl/updateDiscountCodeByDisNo";
    public static final String ABOUT_US="/api/personl/getCompanyMess";
    public static final String GETSHUIHAO="/api/personl/getInvoiced";
    public static final String SEVESHUIHAO="/api/personl/updateInvoiced";

    public static final String USELAW_MORE="/api/cms/getLawyerByPage"; //使用法律
    public static final String USELAW_DETLIA="/api/cms/getLawyerByInfo";  //使用法律详情
    public static final String GET_MINE="/api/personl/getLegalCounselsByMyIsOff";  //我的法律咨询
    public static final String SUBMIT_YJJY="/api/personl/saveConsMess";  //提交意见及及建议
    public static final String GET_YJJY="/api/personl/getMessByPage";  //查看意见及建议
    public static final String MSN_LOGIN="/api/register/codeLogin";//验证码登录
    public static final String POINTSLIST="/api/contract/getPointExchangeByPage";  //查看积分表
    public static final String POINTSFOR="/api/contract/pointexchangeById";  //兑换积分
    public static final String LSH="/api/contract/lawyerLetterMethod";
    /**
     * Not a path but a key string, like DOWN_URL below, for a value that is stored or passed by
     * name.
     */
    public static final String FLAG_FIRST="first_enter";  //首次进入
    public static final String ZX="/api/register/legalAdviceMethod";  //法律咨询
    public static final String CONTRACT_DZ="/api/contract/customizedConTractMethod";  //合同定制
    public static final String CONTRACT_SH="/api/register/uploadFIle";  //合同审核
    public static final String MY_ZX="/api/contract/selectFlzxByPage";  //我的咨询列表
    public static final String MY_HTDZ="/api/contract/getMyContractDzByPage";  //我的合同定制
    public static final String MY_HTSH="/api/contract/getMyContractShByPage";  //我的合同审核
    public static final String MY_WS="/api/contract/getMyContractDxwsByPage";  //替代文书
    public static final String MY_WT="/api/contract/getMyContractAjwtByPage";  //案件委托
    public static final String MY_LSH="/api/contract/getMyContractCjlshByPage";  //出具律师函
    public static final String CONTRACT_LIST="/api/contract/getContractByPage";  //合同列表
    public static final String WENSHU="/api/contract/substituteWritingMethod";  //替代文书
    public static final String WEITUO="/api/contract/caseEntrustmentMethod";  //案件委托
    public static final String QX_ZX="/api/contract/updaeFlzxByStatus";  //取消咨询
    public static final String SSF="/api/contract/calculationOfLegalCosts";  //诉讼费
    public static final String WYJ="/api/contract/calculationOfLiquidatedDamages";  //违约金
    public static final String GET_POINTS_DOWN="/api/contract/getPointCounts";  //获取积分下载次数
    public static final String USE_POINTS_DOWN="/api/contract/employPointexchangeById";  //使用积分下载
    public static final String DOWN_URL="downUrl";  //下载文件路径
    /**
     * A value string, not a path; it is kept as text, so callers that need a number must parse it.
     */
    public static final String DEVICE_TYPE="0";  //设备类型
    public static final String UPDATE="/api/register/getVersionByPage";  //更新

    /**
     * A full address whose path is already percent-encoded; encoding it again would turn each %
     * into %25 and point at a different resource.
     */
    public static final String DOWNLOAD="https://dzs.kankezw.com/10/10470/%E5%B1%80%E5%A4%96%E4%BA%BA.txt";

    /**
     * Two plain values, register and forgetPwd, that name a flow; they are not endpoint paths.
     */
    public static final String REGISTER_PWD_SENCE = "register";
    public static final String FORGET_PWD_SENCE = "forgetPwd";



    /**
     * Mutable static state shared across the process; it is 0 until a setter runs and is lost when
     * the process ends. Because the field is public, code can also write it directly, bypassing
     * the setters.
     */
    public static int FLAG_FIRST_MAIN;
    public static int WX_CODE;

    /**
     * The accessors read and write the static field with no checks, and the setter accepts any
     * int, including negatives.
     */
    public static int getFlagFirstMain() {
        return FLAG_FIRST_MAIN;
    }

    public static void setFlagFirstMain(int flagFirstMain) {
        FLAG_FIRST_MAIN = flagFirstMain;
    }
    /**
     * WX_CODE follows the same pattern: the getter returns 0 before the first setter call, and the
     * setter stores its argument unchanged.
     */
    public static int getWxCode() {
        return WX_CODE;
    }

    public static void setWxCode(int wxCode) {
        WX_CODE = wxCode;
    }
}
