/*
 * Turns one method argument into a request body. A null argument fails with a parameter error
 * naming the method and parameter index. The converter's result is stored on observer.body, and an
 * IOException from conversion becomes a conversion error whose message includes the value.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class RequestBodyConverter extends ObservableBase
{
	public final Method method;
	
	public final int index;
	
	public final BodyConverter converter;
	
	public RequestBodyConverter(Method method1, int i, BodyConverter converter)
	{
		method = method1;
		index = i;
		this.converter = converter;
	}
	
	@Override
	public final void emitValue(Observer observer, Object obj)
	{
		int i = index;
		Method method = this.method;
		if(obj == null)
		{
			throw ExceptionSuppressor.parameterError(method, i, 
				"Body parameter value must not be null.");
		}
		RequestPayload requestpayload;
		try
		{
			requestpayload =((RequestPayload) converter.convert(obj));
		}
		catch(IOException ioexception)
		{
			throw ExceptionSuppressor.conversionError(method,  ioexception, i, 
				(new StringBuilder("Unable to convert ")).append(obj).append(" to RequestBody").toString());
		}
		observer.body = requestpayload;
	}
}
