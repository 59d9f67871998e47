package cn.garmevio.glfilter.sticker;

/**
 * Listener type the filter manager accepts for sticker drawing events; the current manager
 * reports none.
 */
public interface OnDrawStickerResListener {
}
