package com.drametro.oillogistics.base;

import com.drametro.oillogistics.bean.TypeInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Tab titles of the paged screens. Each screen builds its pages by index, so an array's order is
 * the order of the pages (the comments give what each index loads).
 */
public class Constant {

    /**
     * 首页货源频道，type 为 HomeGoodsSourceFragment 的 flagType：0 全部, 1 附近, 2 常跑路线
     */
    public static final List<TypeInfo> HOME_CHANNELS = Arrays.asList(
            new TypeInfo(0, "推荐"),
            new TypeInfo(1, "附近"),
            new TypeInfo(2, "常跑"));

    /**
     * 承运大厅：SourceOfGoodsFragment, SourceOfCarsFragment
     */
    public static final String[] HOME_CYDT = {"货源", "车源"};

    /**
     * 首页搜索、收藏、浏览记录，flag 0 货源, 1 车源, 2 交易, 3 服务, 4 资讯
     */
    public static final String[] HOME_SEARCH = {"货源", "车源", "交易", "服务", "资讯"};

    /**
     * 首页搜索 flag 1：HOME_SEARCH 的前两页
     */
    public static final String[] GOODS_CARS_SEARCH = {"货源", "车源"};

    /**
     * 首页搜索 flag 2：只有资讯一页
     */
    public static final String[] NEWS_SEARCH = {"资讯"};

    /**
     * 车辆司机：车辆, 司机, 油卡绑定
     */
    public static final String[] CAR_DRIVER = {"车辆", "司机", "油卡绑定"};

    /**
     * 我的货源，statuss 1 上架, 2 下架, 3 授权货源
     */
    public static final String[] GOODS_CHANNELS = {"已上架", "已下架", "授权货源"};

    /**
     * 我的车源，trip_status 1, 2
     */
    public static final String[] CAR_CHANNELS = {"已上架", "已下架"};

    /**
     * 我的服务，service_status 1, 2
     */
    public static final String[] CAR_SERVICE_CHANNELS = {"已上架", "已下架"};

    /**
     * 我的产品，statuss 1, 2
     */
    public static final String[] PORDUCT_CHANNELS = {"已上架", "已下架"};

    /**
     * 我的求购：上架, 下架
     */
    public static final String[] WANTBUY_CHANNELS = {"已上架", "已下架"};

    /**
     * 运单订单，type "", INTRANSIT, WAITCONFIRM, WAITPAY, COMPLETE
     */
    public static final String[] MY_FREIGHT_ORDER = {"全部", "运输中", "待确认", "待结算", "已完成"};

    /**
     * 交易订单，order_type 0..5
     */
    public static final String[] MY_TRADE_ORDER = {"全部", "待付款", "待发货", "待收货", "已完成", "已取消"};

    /**
     * 自营产品订单，type "", UNPAID, PAID, COMPLETED, CANCELLED
     */
    public static final String[] MY_PRODUCT_ORDER = {"全部", "待付款", "已付款", "已完成", "已取消"};

    /**
     * 个人主页：货源, 求购, 车源, 产品, 服务（数量由接口补上）
     */
    public static final String[] PERSONL_HOMEPAGE = {"货源", "求购", "车源", "产品", "服务"};

    /**
     * 收入：运费收入, 佣金收入
     */
    public static final String[] INCOME = {"运费收入", "佣金收入"};

    /**
     * 提现明细：运费提现, 佣金提现
     */
    public static final String[] WITHDRAWAL = {"运费提现", "佣金提现"};

    /**
     * 运费提现明细，type 0 全部, 1 提现中, 2 抵扣中, 3 已完成
     */
    public static final String[] WITHDRAWAL_LIST = {"全部", "提现中", "抵扣中", "已完成"};

    /**
     * 佣金提现明细，status 0 全部, 1 提现中, 2 已完成
     */
    public static final String[] WITHDRAWAL_LIST2 = {"全部", "提现中", "已完成"};

    /**
     * 加油记录：ALL, WAIT, COMPLETED, CANCEL
     */
    public static final String[] REFUELING_RECORD = {"全部", "待支付", "已完成", "已取消"};
}
