package frame.utils;

/**
 * String helpers, including the flat form string arrays are stored in (items joined by ",").
 */
public class StringUtils
{
	private static final String SEPARATOR = ",";

	public static boolean isEmpty(String str)
	{
		return str == null || str.length() == 0;
	}

	/**
	 * Joins the items with ","; "" for null or no items.
	 */
	public static String getStringByArray(String[] array)
	{
		if (array == null || array.length == 0)
		{
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length; i++)
		{
			if (i > 0)
			{
				builder.append(SEPARATOR);
			}
			// Items must not contain ",", or they split into several items when read back.
			builder.append(array[i]);
		}
		return builder.toString();
	}

	/**
	 * Splits a string made by getStringByArray back into its items; no items for null or "".
	 */
	public static String[] getArraysByStr(String str)
	{
		if (isEmpty(str))
		{
			return new String[0];
		}
		// split drops trailing empty items. E.g. {"a", ""} joins to "a," and comes back as {"a"}.
		return str.split(SEPARATOR);
	}
}
