/*
 * Holds a response nested two data levels deep: getData returns DataBeanX, and its own getData
 * returns the DataBean with a discount, a set of level prices and a cons profile. Reading a price
 * therefore goes through getData().getData().getLevel(), and any step along the way can be null.
 */
package com.example.emptyapp.ui.home.mine.bean;

public class VipPriceBean {
    private int code;
    private String msg;
    /**
     * DataBeanX only wraps the inner data object one level further.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * disCount is a double that defaults to 0.0 when unset, and this class does not apply
             * it to any price.
             */
            private double disCount;
            private LevelBean level;
            private ConsBean cons;

            public double getDisCount() {
                return disCount;
            }

            public LevelBean getLevel() {
                return level;
            }

            public ConsBean getCons() {
                return cons;
            }

            public static class LevelBean {
                /**
                 * The prices are strings for one, three and five years, each paired with a
                 * dis-prefixed string, and nothing here computes one from the other.
                 */
                private String oneYearPrice;
                private String threeYearPrice;
                private String fiveYearPrice;
                private String disOneYearPrice;
                private String disThreeYearPrice;
                private String disFiveYearPrice;

                public String getOneYearPrice() {
                    return oneYearPrice;
                }

                public String getThreeYearPrice() {
                    return threeYearPrice;
                }

                public String getFiveYearPrice() {
                    return fiveYearPrice;
                }

                public String getDisOneYearPrice() {
                    return disOneYearPrice;
                }

                public String getDisThreeYearPrice() {
                    return disThreeYearPrice;
                }

                public String getDisFiveYearPrice() {
                    return disFiveYearPrice;
                }
            }

            /**
             * cons repeats the headImg, consName and expirationTime field names that
             * MineIndexBean's data also uses.
             */
            public static class ConsBean {
                private String headImg;
                private String consName;
                private String expirationTime;

                public String getHeadImg() {
                    return headImg;
                }

                public String getConsName() {
                    return consName;
                }

                public String getExpirationTime() {
                    return expirationTime;
                }
            }
        }
    }
}
