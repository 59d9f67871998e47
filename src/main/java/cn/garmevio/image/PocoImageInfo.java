package cn.garmevio.image;

/**
 * Constants passed to the native image library.
 */
public class PocoImageInfo {

	/**
	 * Colour channels a composite works on, as bit flags (red 1, green 2, blue 4, alpha 8).
	 */
	public static class ChannelType {
		/**
		 * The flags combine with |, so a mask holds any set of channels; red and blue together is
		 * 1 | 4 = 5.
		 */
		public static final int RedChannel = 0x0001;
		public static final int GreenChannel = 0x0002;
		public static final int BlueChannel = 0x0004;
		public static final int AlphaChannel = 0x0008;
		/** Every channel including alpha. */
		public static final int AllChannels = 0x7ffffff;
		/** Every channel except alpha. */
		public static final int DefaultChannels = AllChannels & ~AlphaChannel;
	}
}
