/*
 * Process-wide singleton that keeps an ordered list of back-key Interpolator listeners and runs
 * them with the last added first. A listener that returns true stops the chain, and backPress then
 * returns false so the caller stays open. When no listener intercepts, or none is registered,
 * backPress returns true.
 */
package com.elnenor.kidscamera.camera.utils;

import com.elnenor.frame.listener.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class BackAssist {
    private List<Interpolator> backInterpolatorList;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BackAssist instance;
    public static BackAssist getInstance(){
        if (instance == null){
            synchronized (BackAssist.class){
                if (instance == null){
                    instance = new BackAssist();
                }
            }
        }
        return instance;
    }

    private BackAssist(){}

    /*添加Back键监听，后添加的先执行，通过返回值是否拦截（true：拦截后续监听,false:不作表示）*/
    public void addBackInterpolator(Interpolator interpolator){
        if (backInterpolatorList == null)
            backInterpolatorList = new ArrayList<>();
        // Adding the same listener twice is ignored, so it keeps its original place in the order.
        if (!backInterpolatorList.contains(interpolator))
            backInterpolatorList.add(interpolator);

    }

    /*移除指定back监听*/
    public void removeBackInterpolator(Interpolator backInterpolator){
        if (backInterpolatorList != null){
            backInterpolatorList.remove(backInterpolator);
        }
    }

    /*清除所有Back监听*/
    public void clearAllBackListener(){
        if (backInterpolatorList != null){
            backInterpolatorList.clear();
        }
    }

    /**
     * 返回是否关闭自己(true :为关闭自己，false：已被监听拦截，不关闭自己)
     */
    public boolean backPress(){
        if (backInterpolatorList != null){
            int size = backInterpolatorList.size();
            // Walks from the newest listener to the oldest. For example, with A, B and C added in
            // that order, C is asked first; if C returns false and B returns true, A never runs.
            for (int i=size-1;i>=0;i--){
                Interpolator interpolator = backInterpolatorList.get(i);
                if (interpolator.interpolator())
                    return false;
            }
        }
        return true;
    }
}
