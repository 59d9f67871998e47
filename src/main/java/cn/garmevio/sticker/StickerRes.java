package cn.garmevio.sticker;

/**
 * Frames of an AR sticker: the folder they are in and their paths in drawing order.
 */
public class StickerRes {
	/**
	 * A plain holder; the caller fills every field.
	 */
	public int m_id;
	public String m_name;
	public String m_dir;
	public String[] m_frames;
}
