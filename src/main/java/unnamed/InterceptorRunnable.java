/*
 * Runnable whose step value chooses its action. Steps 0, 1 and 2 schedule a new runnable through
 * the app component with step 4, 5 or 3. Step 3, step 4 and any other value pass a fixed JSON
 * error body to the SessionExpiryHandler's parseErrorResponse. So each scheduled chain makes one
 * hop and then parses one of three bodies.
 */
package unnamed;

public final class InterceptorRunnable implements Runnable
{

    public final SessionExpiryHandler interceptor;

    public InterceptorRunnable(SessionExpiryHandler interceptor, int step)
    {
        this.step = step;
        this.interceptor = interceptor;
    }

    @Override
    public final void run()
    {
        // Trace: step 1 schedules step 5, which falls to the default branch and parses the third
        // body.
        switch (step) {
            case 0:
                AppComponent.getComponent().schedule(new InterceptorRunnable(interceptor, 4));
                break;
            case 1:
                AppComponent.getComponent().schedule(new InterceptorRunnable(interceptor, 5));
                break;
            case 2:
                AppComponent.getComponent().schedule(new InterceptorRunnable(interceptor, 3));
                break;
            case 3: {
                SessionExpiryHandler it = interceptor;
                // trimIndent removes the shared leading whitespace and the first and last blank
                // lines before parsing.
                String response0 = kotlin.text.StringsKt.trimIndent("\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t    \"code\":\"403004\",\n\t\t\t\t\t\t\t\"message\":\"\" \n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t").toString();
                it.parseErrorResponse(response0);
                break;
            }
            case 4: {
                SessionExpiryHandler it = interceptor;
                // Unlike the step 3 body, this code value starts with '#'.
                String response1 = kotlin.text.StringsKt.trimIndent(" \n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\"code\":\"#403001\",\n\t\t\t\t\t\t\t\"message\":\"\"\n\t\t\t\t\t\t\t}").toString();
                it.parseErrorResponse(response1);
                break;
            }
            // Covers step 5 and every value not listed above, including negatives.
            default: {
                SessionExpiryHandler it = interceptor;
                String response3 = kotlin.text.StringsKt.trimIndent("\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t    \"code\":\"#403002\",\n\t\t\t\t\t\t\t\"message\":\"\" \n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t").toString();
                it.parseErrorResponse(response3);
                break;
            }
        }
    }

    /**
     * Set once in the constructor and read only by run.
     */
    public final int step;
}
