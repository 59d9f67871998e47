package frame.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elnenor.frame.util.PLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import frame.config.BaseAppConfig;

/**
 * Image file helpers.
 */
public class ImageUtils
{
	/**
	 * Writes the drawable to BaseAppConfig.TEMP_DIR/name.suffix ("png" gives a PNG, anything else a
	 * JPEG), so native code can read it from a path.
	 *
	 * @return the file's path, or null when it could not be written
	 */
	public static String copyImage2Storage(Context context, int resId, String name, String suffix)
	{
		// null when the resource cannot be decoded as a bitmap, e.g. a vector drawable.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		if (bitmap == null)
		{
			return null;
		}
		File dir = new File(BaseAppConfig.TEMP_DIR);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		// The same name and suffix overwrite the earlier file.
		File file = new File(dir, name + "." + suffix);
		Bitmap.CompressFormat format = "png".equalsIgnoreCase(suffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// Quality 100. PNG ignores the quality value.
			bitmap.compress(format, 100, out);
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			PLog.e("ImageUtils", "copyImage2Storage: " + e);
			return null;
		}
	}
}
