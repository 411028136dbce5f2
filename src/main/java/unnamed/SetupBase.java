package unnamed;

import android.content.Context;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.Set;

/**
 * A drawee controller set-up: the context and the bound listener sets it was made with, the controller it replaces,
 * the supplier of the image data sources (none for an empty URI) and the listener of the image's events. build()
 * makes the controller through the pipeline controller builder the app start keeps (FrescoState).
 */
public class SetupBase {
    public final Context context;
    public final Set boundListeners;
    public final Set boundListeners2;
    public DraweeController controller;
    public Provider2 providers;
    public ImageListener callback;

    public SetupBase(Context context, Set boundListeners, Set boundListeners2) {
        this.context = context;
        this.boundListeners = boundListeners;
        this.boundListeners2 = boundListeners2;
    }

    public DraweeController build() {
        // The app start keeps its supplier in FrescoState; Fresco's own static is never set.
        PipelineDraweeControllerBuilder builder =
                ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier) FrescoState.controllerSupplier).get();
        builder.setOldController(controller);
        builder.setControllerListener(callback);
        Provider2 supplier = providers;
        if (supplier != null) {
            builder.setDataSourceSupplier(() -> (DataSource) supplier.get());
        }
        return builder.build();
    }
}
