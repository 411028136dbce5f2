/*
 * Builds a Dispatcher for a context and a set of cameras, rewrapping a CameraUnavailableException
 * from its constructor as InitializationException, so callers handle one checked exception type.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

public final class CameraFactory
{
	public static Dispatcher createCameraController(
		Context context, Object obj, LinkedHashSet linkedhashset)
		throws InitializationException
	{
		try
		{
			return new Dispatcher(context, obj, linkedhashset);
		}
		catch(CameraUnavailableException cameraunavailableexception)
		{
			throw new InitializationException(cameraunavailableexception);
		}
	}
}
