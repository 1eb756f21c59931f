/*
 * Holds parallel static arrays that describe membership benefits. pic, vipTitle and vipContent
 * have 14 entries each and pair up by index. zzpic, zzvipTitle and zzvipContent have 7 entries
 * each. Entries in a group must be added, removed or reordered together to keep an icon, title and
 * description matched.
 */
package com.example.emptyapp.ui.home.mine.bean;

import com.example.emptyapp.R;

public class Constant {
    /**
     * Icon ids, one per benefit. zixun_1 appears at both index 0 and index 6, so online and video
     * consultation share an icon.
     */
    public static final int[] pic = new int[]{
            R.mipmap.zixun_1,//在线咨询服务
            R.mipmap.shenge_1,//合同审核服务
            R.mipmap.dingzhi_1,//合同定制服务
            R.mipmap.lvshihan_1,//律师函服务
            R.mipmap.xiwwenshu_1,//文书代写服务
            R.mipmap.weituo_1,//委托咨询服务
            R.mipmap.zixun_1,//视频咨询服务
            R.mipmap.jiangzuo_1,//法律讲座
            R.mipmap.guanjia_1,//管家服务
            R.mipmap.xiazai_1,//合同文库下载
            R.mipmap.zhinan_1,//法律指南
            R.mipmap.baogao_1,
            R.mipmap.qianzhang_1,//电子签章
            R.mipmap.gongju_1//法律工具
    };

    /**
     * Benefit names, where index i names the benefit whose icon is pic[i].
     */
    public static final String[] vipTitle = new String[]{
            "日常法律在线咨询",
            "企业合同审核",
            "企业合同定制",
            "律师函",
            "代写诉讼类文书(起诉状、上诉状、答 辩状等)",
            "案件委托咨询",
            "律师视频咨询服务",
            "法律讲座(线上)",
            "管家服务",
            "合同文库下载",
            "法律文本使用指南(即将上线)",
            "服务工作报告",
            "电子签章(即将上线)",
            "免费法律工具(诉讼费用、违约金计算)"
    };

    /**
     * Benefit descriptions, matched to vipTitle by index; for example, index 1 gives the
     * turnaround for contract review.
     */
    public static final String[] vipContent = new String[]{
            "5分钟内与专属法务接通(全年不限次数)",
            "审核合同2个工作日/份(全年不限次数)",
            "定制合同3个工作日/份(全年不限次数)",
            "起草律师函2个工作日/份(全年不限次数)",
            "代写诉讼类文书2-3个工作日/份(全年不限次数)",
            "专业律师评估案情并给出委托建议(全年不限次数)",
            "赠送一次律师视频咨询服务体验",
            "线上法律讲座",
            "专属客户经理管家服务",
            "20000+成熟合同模板储备",
            "针对法律文本进行重要条款提示和使用说明",
            "服务工作报告",
            "免费通过XXX网签合同(全年不限次数)",
            "常用法律费用一站式帮您计算"};


    /**
     * Icons for the second group of seven services, paired with zzvipTitle by index. The trailing
     * comma adds no element.
     */
    public static final int[] zzpic = new int[]{
            R.mipmap.peixun_1,
            R.mipmap.tanpan_1,
            R.mipmap.diaocha_1,
            R.mipmap.guquan_1,
            R.mipmap.cahnquan_1,
            R.mipmap.yonggong_1,
            R.mipmap.shouwu_1,

    };

    public static final String[] zzvipTitle = new String[]{
            "法律知识培训(线下)",
            "商务谈判",
            "法律尽职调查",
            "股权设计(章程定制、股权激励、股东尽调等)",
            "知识产权(品牌维护、知识产权咨询等)",
            "劳动用工(员工管理、规章制度设计)",
            "税务筹划(交易框架设计、税务筹划安排)"
    };

    /**
     * Each of the seven entries holds the same 20%-off text, one per zzvipTitle entry.
     */
    public static final String[] zzvipContent = new String[]{
            "八折优惠",
            "八折优惠",
            "八折优惠",
            "八折优惠",
            "八折优惠",
            "八折优惠",
            "八折优惠"};


}
