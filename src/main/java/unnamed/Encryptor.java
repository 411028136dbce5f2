package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import com.google.common.util.concurrent.FutureCallback;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Mostly the key holder of the SDK-mode event encryption (SharedHelper.getApiKeyHolder): the AES
 * key and the HMAC key derived from a password and a salt, used by CipherUtils to encrypt stored
 * events. The (kind, delegate) form is the holder of the small app callbacks built with a kind:
 * 1 shows a web page's network error when its "no connection" popup closes (SimpleWebViewActivity);
 * 2 hands a linked surface output to the surface processor of its ReportBuilder (CameraX's SurfaceProcessorNode
 * callback); 7 is the last-location listener of a speed check's end (TripStartDetector.stopDetection): the place
 * where the check ended is kept as the point the next check's first fix is measured from ("la_tr_en", through the
 * trip storage's logLocation); kind 5 only keeps its owner for the code that reads it.
 */
public final class Encryptor implements DialogInterface.OnDismissListener, FutureCallback<Object>, DrvLocationListener {
    private static final int ITERATIONS = 10000;
    private static final int AES_KEY_BITS = 128;
    private static final int HMAC_KEY_BITS = 256;

    public final int kind;
    public final Object delegate;
    public final SecretKeyPair keyPair;

    public Encryptor(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.keyPair = null;
    }

    /** Derives both keys from the password and salt with PBKDF2 (HmacSHA1). */
    public Encryptor(String password, String salt) {
        this.kind = 0;
        this.delegate = null;
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, AES_KEY_BITS + HMAC_KEY_BITS);
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            SecretKeyPair pair = new SecretKeyPair();
            pair.encryptionKey = new SecretKeySpec(Arrays.copyOfRange(keyBytes, 0, AES_KEY_BITS / 8), "AES");
            pair.macKey = new SecretKeySpec(Arrays.copyOfRange(keyBytes, AES_KEY_BITS / 8, keyBytes.length), "HmacSHA256");
            this.keyPair = pair;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("key derivation failed", e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 1) {
            SimpleWebViewActivity.showNetworkError((SimpleWebViewActivity) delegate);
        }
    }

    @Override
    public void onLocation(DrvLocation location) {
        if (kind == 7) {
            AppServices.getTripStorageRepo().logLocation(location);
        }
    }

    @Override
    public void onSuccess(Object output) {
        if (kind == 2) {
            try {
                ((DefaultSurfaceProcessor) ((ReportBuilder) delegate).source).onOutputSurface((SurfaceOutput) output);
            } catch (Exception e) {
                Log.e("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (kind == 2) {
            Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
        }
    }
}
