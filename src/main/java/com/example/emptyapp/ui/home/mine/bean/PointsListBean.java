/*
 * Holds a response that gives the points balance and a list of goods, each with an id, name, count
 * and spend.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 积分余额与可兑换商品
 */
public class PointsListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int integral;
        /**
         * Null when unset, because no default empty list is given.
         */
        private List<GoodsBean> goods;

        public int getIntegral() {
            return integral;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private int goodsId;
            private String goodsName;
            private int count;
            /**
             * The balance and all the int goods fields read as 0 when values are missing.
             */
            private int spend;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getCount() {
                return count;
            }

            public int getSpend() {
                return spend;
            }
        }
    }
}
