package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The emoji font loader whose load step DispatchTask kind 1 runs: emoji2 1.3.0's FontRequestMetadataLoader is a
 * package-private nested class with private fields, so the project keeps its own loader with the members that
 * step reads (lock, callback, moduleScope, context, fetchFonts, cleanUp), built on emoji2's public API.
 * load() stores the callback and runs DispatchTask(1, this) on the loader's executor, as the library's
 * loadInternal does with createMetadata.
 */
public final class EmojiFontLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ModuleScope moduleScope;
    public final Context context;
    public final FontRequest request;
    public Executor executor;
    private ExecutorService ownExecutor;

    public EmojiFontLoader(Context context, FontRequest request, ModuleScope moduleScope) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.moduleScope = moduleScope;
    }

    public void setExecutor(Executor executor) {
        synchronized (lock) {
            this.executor = executor;
        }
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        synchronized (lock) {
            this.callback = loaderCallback;
            if (executor == null) {
                ownExecutor = Executors.newSingleThreadExecutor();
                executor = ownExecutor;
            }
            executor.execute(new DispatchTask(1, this));
        }
    }

    /** The first font the provider returns; a failed or empty fetch throws, as the library's loader does. */
    public FontsContractCompat.FontInfo fetchFonts() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = moduleScope.fetchFonts(context, request);
        } catch (Exception e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback and stops the executor the loader made for itself. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            if (ownExecutor != null) {
                ownExecutor.shutdown();
                ownExecutor = null;
                executor = null;
            }
        }
    }
}
