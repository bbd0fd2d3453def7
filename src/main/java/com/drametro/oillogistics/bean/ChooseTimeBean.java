/*
 * Year, month and day tree for a three-level selection: each level implements MultiTextEntity and
 * returns its own time string as its label, each year holds its months and each month holds its
 * days.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class ChooseTimeBean implements Serializable,MultiTextEntity {

        public String yearTime;
        public List<MonthList> monthList;

        @Override
        public String getPickerViewText() {
            return yearTime;
        }

        public static class MonthList implements MultiTextEntity,Serializable{

            public String monthTime;
            /**
             * Each month owns its own day list, so months can differ in their number of days.
             */
            public List<DayList> dayList;

            @Override
            public String getPickerViewText() {
                return monthTime;
            }


            public static class DayList implements MultiTextEntity,Serializable{
                public String dayTime;

                @Override
                public String getPickerViewText() {
                    return dayTime;
                }
            }
        }

}
