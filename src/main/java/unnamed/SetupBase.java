package unnamed;

import android.content.Context;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.Set;

/**
 * A drawee controller set-up: the context and the bound listener sets it was made with, the controller it replaces,
 * the supplier of the image data sources (none for an empty URI) and the listener of the image's events. build()
 * makes the controller through Fresco's pipeline controller builder.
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
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setOldController(controller);
        builder.setControllerListener(callback);
        Provider2 supplier = providers;
        if (supplier != null) {
            builder.setDataSourceSupplier(() -> (DataSource) supplier.get());
        }
        return builder.build();
    }
}
