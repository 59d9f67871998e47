package com.elnenor.kidscamera.material.filter.bean;

/**
 * One layer of a filter (a cube image and its params); FilterCubeHelper keys it by filterId and position.
 */
public class FilterCube {

    private int id;
    private String filterId;        //所属滤镜的id
    /**
     * Together with filterId this orders the layers of one filter. Nothing here checks that
     * positions are unique or contiguous.
     */
    private int position;        //在滤镜里的次序
    private String img;        //图片路径
    private String params;        //参数
    /**
     * The accessors isSkipFace and setSkipFace name the bean property skipFace, not isSkipFace, so
     * anything that maps by property name sees skipFace.
     */
    private boolean isSkipFace;        //不使用美颜

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public boolean isSkipFace() {
        return isSkipFace;
    }

    public void setSkipFace(boolean skipFace) {
        isSkipFace = skipFace;
    }
}
