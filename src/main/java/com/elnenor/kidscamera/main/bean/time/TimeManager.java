package com.elnenor.kidscamera.main.bean.time;

import java.util.List;

//时光变动管理类
public class TimeManager {

    /**
     * The only field: a private list of time-flow entries, with no accessors.
     */
    private List<TimeFlowBean> mTimeFlowBeanList;

}
