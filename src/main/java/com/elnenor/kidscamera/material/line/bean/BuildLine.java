/*
 * Plain mutable bean for one composition line. It holds only strings and flags with matching
 * accessors, with no validation, so unset fields stay null.
 */
package com.elnenor.kidscamera.material.line.bean;

/**
 * One composition line; BuildLineHelper persists each field to a column of the BuildLine table, keyed by lineId.
 */
public class BuildLine {

    private int id;
    private String lineId;        //构图线id
    /**
     * groupId is only a string; this class holds no reference to a group object and does not check
     * that the id exists.
     */
    private String groupId;        //所属分组id
    private String cover;        //封面
    private String name;        //名称
    /**
     * ratio is stored as a string with no format check, so matching it against the current frame
     * ratio is left to the caller.
     */
    private String ratio;        //适用的画幅比例
    private String source;        //构图线图片
    /**
     * isInner starts false until setInner(true) is called; its accessors are named isInner and
     * setInner.
     */
    private boolean isInner;        //是否内置
    private String statId;        //统计id

    public void setId(int id) {
        this.id = id;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isInner() {
        return isInner;
    }

    public void setInner(boolean inner) {
        isInner = inner;
    }

    public String getStatId() {
        return statId;
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }
}
