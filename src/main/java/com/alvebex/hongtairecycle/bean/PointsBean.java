/*
 * Totals and records of a points statement: point_add and point_dec are totals kept as text, and
 * data lists one PointBean per record.
 */
package com.alvebex.hongtairecycle.bean;

import java.util.List;

/**
 * 积分明细 / 兑换明细：本期增加、扣除的积分和记录列表
 */
public class PointsBean {
    private String point_add;
    private String point_dec;
    /**
     * Nothing here initializes data, so getData returns null unless the parsed answer set it.
     */
    private List<PointBean> data;

    public String getPoint_add() {
        return point_add;
    }

    public String getPoint_dec() {
        return point_dec;
    }

    public List<PointBean> getData() {
        return data;
    }

    /**
     * 一条积分记录。status：1 投递，2 大小件回收，51 提现，52 兑换
     */
    public static class PointBean {
        /**
         * The only int field of a record; every other value, weights and points included, is text.
         */
        private int status;
        private String hs_name;
        private String weight;
        private String integral;
        private String goods_name;
        private String points;
        private String create_time;

        public int getStatus() {
            return status;
        }

        public String getHs_name() {
            return hs_name;
        }

        public String getWeight() {
            return weight;
        }

        public String getIntegral() {
            return integral;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPoints() {
            return points;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
