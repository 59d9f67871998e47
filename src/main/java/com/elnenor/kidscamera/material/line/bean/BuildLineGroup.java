/*
 * Plain mutable bean for one group of composition lines. It holds no list of its lines, so lines
 * can refer to a group only by its string id.
 */
package com.elnenor.kidscamera.material.line.bean;

/**
 * One group of composition lines; BuildLineGroupHelper keys it by groupId.
 */
public class BuildLineGroup {

    private int id;
    private String groupId;        //分组id
    private String name;        //分组名称
    private String statId;        //统计id
    /**
     * isInner starts false on a new instance until setInner(true) is called.
     */
    private boolean isInner;        //是否内置

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatId() {
        return statId;
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }

    public boolean isInner() {
        return isInner;
    }

    public void setInner(boolean inner) {
        isInner = inner;
    }
}
