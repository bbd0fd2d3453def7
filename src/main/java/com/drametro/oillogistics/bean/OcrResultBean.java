/*
 * Holds a result made of a direction, a log id, a count and a WordsResult, whose fields each wrap
 * one text value in a small holder class with a words string; the business-scope holder also
 * carries a location box. Only the company-name and credit-code holders can be read from outside,
 * through get单位名称 and get社会信用代码 followed by getWords; the other values have no accessor. No
 * constructor or setter assigns any field, so values only arrive by reflective filling such as
 * deserialization, and any holder left unfilled reads as null.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class OcrResultBean implements Serializable {

    private Integer direction;
    private Long log_id;
    private WordsResult words_result;
    private Integer words_result_num;

    /**
     * Returns the stored WordsResult, or null when it was never filled, so a chain such as
     * getWords_result().get单位名称().getWords() needs a null check at each step.
     */
    public WordsResult getWords_result() {
        return words_result;
    }

    public static class WordsResult implements Serializable {

        private Type 类型;
        private Composition 组成形式;
        private RegistrationAuthority 登记机关;
        private CompanyName 单位名称;
        private Address 地址;
        private RegisteredCapital 注册资本;
        private LegalPerson 法人;
        private PaidInCapital 实收资本;
        private TaxRegistrationNo 税务登记号;
        private ValidPeriod 有效期;
        private CreditCode 社会信用代码;
        private BusinessScope 经营范围;
        private EstablishDate 成立日期;
        private CertificateNo 证件编号;

        public CompanyName get单位名称() {
            return 单位名称;
        }

        public CreditCode get社会信用代码() {
            return 社会信用代码;
        }

        public static class Type implements Serializable {
            private String words;
        }

        public static class Composition implements Serializable {
            private String words;
        }

        public static class RegistrationAuthority implements Serializable {
            private String words;
        }

        public static class CompanyName implements Serializable {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class Address implements Serializable {
            private String words;
        }

        public static class RegisteredCapital implements Serializable {
            private String words;
        }

        public static class LegalPerson implements Serializable {
            private String words;
        }

        public static class PaidInCapital implements Serializable {
            private String words;
        }

        public static class TaxRegistrationNo implements Serializable {
            private String words;
        }

        public static class CreditCode implements Serializable {
            private String words;

            /**
             * Returns the credit code text, or null when that value was not filled.
             */
            public String getWords() {
                return words;
            }
        }

        public static class BusinessScope implements Serializable {
            private String words;
            private Location location;

            /**
             * Box given as four Integer values, each of which may be null when absent; none of
             * them has an accessor.
             */
            public static class Location implements Serializable {
                private Integer top;
                private Integer left;
                private Integer width;
                private Integer height;
            }
        }

        public static class EstablishDate implements Serializable {
            private String words;
        }

        public static class ValidPeriod implements Serializable {
            private String words;
        }

        public static class CertificateNo implements Serializable {
            private String words;
        }
    }
}
