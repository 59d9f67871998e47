/*
 * Data holder pairing an id with music entries, an action name and a sticker resource.
 */
package cn.garmevio.resource;

import cn.garmevio.camera.data.StickerEntity;
import cn.garmevio.sticker.StickerRes;

import java.util.List;

public class VideoStickerRes {
    public int m_id;
    public List<StickerEntity.MusicBean> music;
    public String actionName;
    public StickerRes mStickerRes;
}
