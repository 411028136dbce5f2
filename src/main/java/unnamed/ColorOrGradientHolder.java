/*
 * Bundles several unrelated roles in one class, picked by kind, which share three untyped fields
 * whose meaning depends on the role. The roles are ImageView tinting (0), a five-slot array (1), a
 * complex color read from XML as a Shader or ColorStateList (2), an insertion-ordered map with a
 * running weight total (3), saving a crop to a file (4), a thread pool with clock and timeout (5),
 * a JSON-style path (6) and an HTTP status line (8). Methods cast target and store to the types
 * their role keeps there, so calling one on another kind can throw ClassCastException.
 */
package unnamed;

import com.facebook.cache.common.CacheKey;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.ImageView;

import com.privilia.utils.crop_lib.CropView;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorOrGradientHolder
{
    // Selects which of the roles of this class the instance plays
    public final int kind;
    /**
     * ImageView (0), Shader or null (2), FactoryRegistry used as an IndexProvider to weigh values
     * (3), CropView (4), thread pool (5), Object array of path levels (6) or Protocol (8).
     */
    public Object target;
    /**
     * TintInfo (0), ColorStateList (2), LinkedHashMap (3), compress format (4), realtime clock
     * (5), int array of per-level element indexes (6) or status message (8). For kind 1 it aliases
     * target.
     */
    public Object store;
    /**
     * Default color (2), running weight total of the map (3), image quality (4), connect timeout
     * value (5), index of the deepest path level (6) or status code (8).
     */
    public int size;

    /**
     * Sets only kind. target, store and size stay null or 0 until the caller fills them;
     * toPathString needs them as an Object array, an int array and a depth.
     */
    public ColorOrGradientHolder( int i, byte b ) {
        this.kind = i;
    }

    /**
     * When built by createFromXml, exactly one of shader and list is non-null. size is the list's
     * default color, or 0 for a shader.
     */
    public ColorOrGradientHolder( final Shader shader, final ColorStateList list, final int size ) {
        this.kind = 2;
        this.target = shader;
        this.store = list;
        this.size = size;
    }

    /**
     * n is kept in size and later passed to setConnectTimeout, which takes milliseconds.
     */
    public ColorOrGradientHolder( final int n ) {
        this.kind = 5;
        final RealtimeSinceBootClock clock = RealtimeSinceBootClock.get();
        this.target = Executors.newFixedThreadPool(3);
        this.store = clock;
        this.size = n;
    }

    /**
     * target and store refer to the same array, so a write through either one is seen through
     * both.
     */
    public ColorOrGradientHolder() {
        this.kind = 1;
        this.target = new Object[5];
        this.store = this.target;
    }

    /**
     * store starts null, so applyTint does nothing until a TintInfo is placed there.
     */
    public ColorOrGradientHolder( final ImageView imageView ) {
        this.kind = 0;
        this.size = 0;
        this.target = imageView;
    }

    public ColorOrGradientHolder( final Protocol protocol, final int n, final String s ) {
        this.kind = 8;
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.target = protocol;
        this.size = n;
        this.store = s;
    }

    /**
     * Defaults to JPEG at quality 100, which setQuality can change later. A null view throws
     * NullPointerException before target is set.
     */
    public ColorOrGradientHolder( final CropView cropView ) {
        this.kind = 4;
        this.store = Bitmap.CompressFormat.JPEG;
        this.size = 100;
        final ExecutorService executor = CropExecutors.executor;
        if ( cropView != null ) {
            this.target = cropView;
            return;
        }
        throw new NullPointerException("cropView == null");
    }

    /**
     * The map starts empty, so the running weight in size starts at 0. count, put2, remove2 and
     * removeMatching all lock on this.
     */
    public ColorOrGradientHolder( final FactoryRegistry factoryRegistry ) {
        this.kind = 3;
        this.store = new LinkedHashMap();
        this.size = 0;
        this.target = factoryRegistry;
    }

    /**
     * Reads a complex color resource. A root <selector> becomes a ColorStateList holder carrying
     * its default color, a root <gradient> becomes a Shader holder, and any other root tag throws
     * XmlPullParserException.
     */
    public static ColorOrGradientHolder createFromXml( final Resources resources, final int n, final Resources.Theme theme ) throws IOException, XmlPullParserException {
        final XmlResourceParser xml = resources.getXml(n);
        final AttributeSet set = Xml.asAttributeSet(xml);
        int next;
        // Skips events until the first START_TAG (2) or END_DOCUMENT (1). Reaching the end first
        // means the resource has no root element.
        do {
            next = xml.next();
        } while ( next != 2 && next != 1 );
        if ( next != 2 ) {
            throw new XmlPullParserException("No start tag found");
        }
        final String name = xml.getName();
        if ( !name.equals("gradient") ) {
            if ( !name.equals("selector") ) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            final ColorStateList b = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, set, theme);
            return new ColorOrGradientHolder(null, b, b.getDefaultColor());
        }
        final String name2 = xml.getName();
        if ( !name2.equals("gradient") ) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        // Each attribute is read only when the raw XML names it; otherwise it stays 0. A type of 0
        // and a tileMode of 0 later select a linear gradient and CLAMP.
        final TypedArray q = TypedArrayUtils.obtainAttributes(resources, theme, set, androidx.core.R.styleable.GradientColor);
        float n2;
        if ( TypedArrayUtils.hasAttribute(xml, "startX") ) {
            n2 = q.getFloat(8, 0.0f);
        }
        else {
            n2 = 0.0f;
        }
        float n3;
        if ( TypedArrayUtils.hasAttribute(xml, "startY") ) {
            n3 = q.getFloat(9, 0.0f);
        }
        else {
            n3 = 0.0f;
        }
        float n4;
        if ( TypedArrayUtils.hasAttribute(xml, "endX") ) {
            n4 = q.getFloat(10, 0.0f);
        }
        else {
            n4 = 0.0f;
        }
        float n5;
        if ( TypedArrayUtils.hasAttribute(xml, "endY") ) {
            n5 = q.getFloat(11, 0.0f);
        }
        else {
            n5 = 0.0f;
        }
        float n6;
        if ( TypedArrayUtils.hasAttribute(xml, "centerX") ) {
            n6 = q.getFloat(3, 0.0f);
        }
        else {
            n6 = 0.0f;
        }
        float n7;
        if ( TypedArrayUtils.hasAttribute(xml, "centerY") ) {
            n7 = q.getFloat(4, 0.0f);
        }
        else {
            n7 = 0.0f;
        }
        int n8;
        if ( TypedArrayUtils.hasAttribute(xml, "type") ) {
            n8 = q.getInt(2, 0);
        }
        else {
            n8 = 0;
        }
        int color;
        if ( TypedArrayUtils.hasAttribute(xml, "startColor") ) {
            color = q.getColor(0, 0);
        }
        else {
            color = 0;
        }
        // Whether centerColor was given decides between the three-stop and the two-stop fallback
        // when there are no <item> children.
        final boolean o = TypedArrayUtils.hasAttribute(xml, "centerColor");
        int color2;
        if ( TypedArrayUtils.hasAttribute(xml, "centerColor") ) {
            color2 = q.getColor(7, 0);
        }
        else {
            color2 = 0;
        }
        int color3;
        if ( TypedArrayUtils.hasAttribute(xml, "endColor") ) {
            color3 = q.getColor(1, 0);
        }
        else {
            color3 = 0;
        }
        int int1;
        if ( TypedArrayUtils.hasAttribute(xml, "tileMode") ) {
            int1 = q.getInt(6, 0);
        }
        else {
            int1 = 0;
        }
        float float1;
        if ( TypedArrayUtils.hasAttribute(xml, "gradientRadius") ) {
            float1 = q.getFloat(5, 0.0f);
        }
        else {
            float1 = 0.0f;
        }
        q.recycle();
        // n9 is the depth of the direct children of <gradient>. The loop ends at END_DOCUMENT or
        // at an END_TAG (3) above that depth, that is, the closing </gradient>.
        final int n9 = xml.getDepth() + 1;
        final ArrayList list = new ArrayList(20);
        final ArrayList list2 = new ArrayList(20);
        while ( true ) {
            final int next2 = xml.next();
            if ( next2 == 1 ) {
                break;
            }
            final int depth = xml.getDepth();
            if ( depth < n9 && next2 == 3 ) {
                break;
            }
            // Only START_TAG <item> elements at exactly child depth are read; deeper or other tags
            // are skipped.
            if ( next2 != 2 || depth > n9 || !xml.getName().equals("item") ) {
                continue;
            }
            final TypedArray q2 = TypedArrayUtils.obtainAttributes(resources, theme, set, androidx.core.R.styleable.GradientColorItem);
            final boolean hasValue = q2.hasValue(0);
            final boolean hasValue2 = q2.hasValue(1);
            if ( !hasValue || !hasValue2 ) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
            }
            final int color4 = q2.getColor(0, 0);
            final float float2 = q2.getFloat(1, 0.0f);
            q2.recycle();
            list2.add(Integer.valueOf(color4));
            list.add(Float.valueOf(float2));
        }
        CoreRepository coreRepository;
        // When any <item> exists, its colors and offsets, kept in document order, replace
        // startColor, centerColor and endColor entirely.
        if ( list2.size() > 0 ) {
            coreRepository = new CoreRepository();
            final int size = list2.size();
            coreRepository.primary = new int[size];
            coreRepository.secondary = new float[size];
            for ( int i = 0; i < size; ++i ) {
                ((int[])coreRepository.primary)[i] = (Integer)list2.get(i);
                ((float[])coreRepository.secondary)[i] = (Float)list.get(i);
            }
        }
        else {
            coreRepository = null;
        }
        CoreRepository coreRepository2;
        // Example: startColor and endColor with no centerColor and no items give colors {start,
        // end} at offsets {0, 1}. Adding centerColor gives three stops at {0, 0.5, 1}.
        if ( (coreRepository2 = coreRepository) == null ) {
            if ( o ) {
                coreRepository2 = new CoreRepository();
                coreRepository2.primary = new int[] { color, color2, color3 };
                coreRepository2.secondary = new float[] { 0.0f, 0.5f, 1.0f };
            }
            else {
                coreRepository2 = new CoreRepository();
                coreRepository2.primary = new int[] { color, color3 };
                coreRepository2.secondary = new float[] { 0.0f, 1.0f };
            }
        }
        final Shader shader;
        // type 1 is radial and needs a gradientRadius above 0, type 2 is sweep and ignores
        // tileMode, and any other value is linear. A tileMode of 1 is REPEAT, 2 is MIRROR and
        // anything else is CLAMP.
        switch ( n8 ) {
            case 1: {
                if ( float1 <= 0.0f ) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
                switch ( int1 ) {
                    case 1: {
                        tileMode2 = Shader.TileMode.REPEAT;
                        break;
                    }
                    case 2: {
                        tileMode2 = Shader.TileMode.MIRROR;
                        break;
                    }
                }
                shader = new RadialGradient(n6, n7, float1, (int[])coreRepository2.primary, (float[])coreRepository2.secondary, tileMode2);
                break;
            }
            case 2: {
                shader = new SweepGradient(n6, n7, (int[])coreRepository2.primary, (float[])coreRepository2.secondary);
                break;
            }
            default: {
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                switch ( int1 ) {
                    case 1: {
                        tileMode = Shader.TileMode.REPEAT;
                        break;
                    }
                    case 2: {
                        tileMode = Shader.TileMode.MIRROR;
                        break;
                    }
                }
                shader = new LinearGradient(n2, n3, n4, n5, (int[])coreRepository2.primary, (float[])coreRepository2.secondary, tileMode);
                break;
            }
        }
        return new ColorOrGradientHolder(shader, null, 0);
    }

    /**
     * Looks up the current drawable on each call and applies the stored TintInfo against the
     * view's drawable state. setImageResource calls it after swapping drawables, so the new image
     * is tinted too.
     */
    public void applyTint() {
        final ImageView imageView = (ImageView)this.target;
        final Drawable drawable = imageView.getDrawable();
        if ( drawable != null ) {
            DrawableTintApplier.fixDrawable(drawable);
        }
        if ( drawable != null ) {
            final TintInfo builder = (TintInfo)this.store;
            if ( builder != null ) {
                DrawableTintApplier.applyTint(drawable, builder, imageView.getDrawableState());
            }
        }
    }

    /**
     * Reads the AppCompatImageView attributes for the view. It loads the declared drawable only
     * when the view has none yet, where a resource id of -1 means none was declared. Tint list and
     * tint mode are each set only when declared, and the typed array is recycled in finally even
     * if a step throws.
     */
    public void applyAttributes( final AttributeSet set, final int n ) {
        final ImageView imageView = (ImageView)this.target;
        final androidx.appcompat.widget.TintTypedArray obtainStyledWithDefaults = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(imageView.getContext(), set, androidx.appcompat.R.styleable.AppCompatImageView, n, 0);
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), androidx.appcompat.R.styleable.AppCompatImageView, set, obtainStyledWithDefaults.getWrappedTypeArray(), n, 0);
        try {
            final Drawable drawable = imageView.getDrawable();
            final TypedArray typedArray = obtainStyledWithDefaults.getWrappedTypeArray();
            Drawable current = drawable;
            if ( drawable == null ) {
                final int resourceId = typedArray.getResourceId(1, -1);
                if ( resourceId != -1 ) {
                    current = FileUtil.loadDrawable(imageView.getContext(), resourceId);
                    if ( current != null ) {
                        imageView.setImageDrawable(current);
                    }
                }
            }
            if ( current != null ) {
                DrawableTintApplier.fixDrawable(current);
            }
            if ( typedArray.hasValue(2) ) {
                ImageViewCompat.setImageTintList(imageView, obtainStyledWithDefaults.getColorStateList(2));
            }
            if ( typedArray.hasValue(3) ) {
                ImageViewCompat.setImageTintMode(imageView, DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        }
        finally {
            obtainStyledWithDefaults.recycle();
        }
    }

    /**
     * Number of map entries, read under the same lock as the writers.
     */
    public int count() {
        synchronized ( this ) {
            return ((LinkedHashMap)this.store).size();
        }
    }

    /**
     * Emits "$" and then one segment for each level from 0 to size. A list level adds "[i]" unless
     * its index is -1, another descriptor level adds ".name" when its index is at least 0, and a
     * non-descriptor entry is a map key written as ['key'] unless it is the TOMBSTONE marker.
     * Example: levels {class descriptor, list descriptor} with indexes {2, 0} and size 1 give
     * "$.<element 2 name>[0]".
     */
    public String toPathString() {
        final StringBuilder builder = new StringBuilder("$");
        final int count = this.size + 1;
        for ( int index = 0; index < count; index++ ) {
            final Object o = ((Object[])this.target)[index];
            if ( o instanceof SerialDescriptor ) {
                final SerialDescriptor descriptor = (SerialDescriptor)o;
                if ( Intrinsics.areEqual(descriptor.getKind(), StructureKind.LIST.INSTANCE) ) {
                    if ( ((int[])this.store)[index] != -1 ) {
                        builder.append("[");
                        builder.append(((int[])this.store)[index]);
                        builder.append("]");
                    }
                }
                else {
                    final int elementIndex = ((int[])this.store)[index];
                    if ( elementIndex >= 0 ) {
                        builder.append(".");
                        builder.append(descriptor.getElementName(elementIndex));
                    }
                }
            }
            else if ( o != PathMarkers.TOMBSTONE ) {
                builder.append("['");
                builder.append(o);
                builder.append("']");
            }
        }
        final String s = builder.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    /**
     * Draws the crop into a new bitmap of the crop size, keeping the source config or using
     * ARGB_8888 when it has none. It then hands the bitmap to BitmapSaveTask on the shared crop
     * executor, and the Future completes with null. With no source bitmap, the task receives null.
     */
    public Future saveBitmap( final File file ) {
        final CropView cropView = (CropView)this.target;
        Bitmap createBitmap;
        if ( cropView.bitmap == null ) {
            createBitmap = null;
        }
        else {
            Bitmap.Config config;
            if ( (config = cropView.bitmap.getConfig()) == null ) {
                config = Bitmap.Config.ARGB_8888;
            }
            final CropSize cropSize = cropView.cropSize;
            final int height = cropSize.height;
            final int width = cropSize.width;
            createBitmap = Bitmap.createBitmap(width, height, config);
            final Canvas canvas = new Canvas(createBitmap);
            // Shifts the canvas so the crop window centered in the view lands at the origin.
            // Example: right 1080 and width 800 shift x by -140; integer division drops an odd
            // half pixel.
            canvas.translate((float)(-((cropView.getRight() - width) / 2)), (float)(-((cropView.getBottom() - height) / 2)));
            cropView.drawCrop(canvas);
        }
        final BitmapSaveTask task = new BitmapSaveTask(file, createBitmap, (Bitmap.CompressFormat)this.store, this.size);
        return CropExecutors.executor.submit(task, null);
    }

    /**
     * Returns the running weight total under the lock, so it agrees with concurrent put2 and
     * remove2 calls.
     */
    public int buildPath() {
        synchronized ( this ) {
            return this.size;
        }
    }

    /**
     * Replaces the value for key o and keeps size equal to the sum of the IndexProvider weights of
     * the stored values: the old value's weight is subtracted and the new one's added. Example:
     * total 10, old weight 3 and new weight 5 give 12.
     */
    public void put2( final Object o, final Object o2 ) {
        synchronized ( this ) {
            final Object remove = ((LinkedHashMap)this.store).remove(o);
            int n;
            if ( remove == null ) {
                n = 0;
            }
            else {
                n = ((IndexProvider)this.target).indexOf(remove);
            }
            this.size -= n;
            ((LinkedHashMap)this.store).put(o, o2);
            this.size += ((IndexProvider)this.target).indexOf(o2);
        }
    }

    /**
     * Removes key o and subtracts its value's weight. An absent key returns null and leaves the
     * total unchanged.
     */
    public Object remove2( final Object o ) {
        synchronized ( this ) {
            final Object remove = ((LinkedHashMap)this.store).remove(o);
            int n;
            if ( remove == null ) {
                n = 0;
            }
            else {
                n = ((IndexProvider)this.target).indexOf(remove);
            }
            this.size -= n;
            return remove;
        }
    }

    /**
     * True only for a color-state-list holder with no shader whose list changes with view state.
     */
    public boolean hasStatefulColor() {
        if ( (Shader)this.target == null && this.store != null && ((ColorStateList)this.store).isStateful() ) {
            return true;
        }
        return false;
    }

    /**
     * Resource 0 clears the image. Any other id loads the drawable, and a null result also clears
     * the image. Tint is reapplied in both cases.
     */
    public void setImageResource( final int n ) {
        final ImageView imageView = (ImageView)this.target;
        if ( n != 0 ) {
            final Drawable drawable = FileUtil.loadDrawable(imageView.getContext(), n);
            if ( drawable != null ) {
                DrawableTintApplier.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        }
        else {
            imageView.setImageDrawable((Drawable)null);
        }
        this.applyTint();
    }

    /**
     * Accepts 0 to 100 inclusive. Anything else throws IllegalArgumentException and keeps the
     * previous quality.
     */
    public void setQuality( final int n ) {
        boolean b = true;
        if ( n < 0 || n > 100 ) {
            b = false;
        }
        final ExecutorService executor = CropExecutors.executor;
        if ( !b ) {
            throw new IllegalArgumentException("quality must be 0..100");
        }
        this.size = n;
    }

    /**
     * Removes every entry whose CacheKey contains the adapter's Uri and returns their values in
     * map order. Each removal subtracts the value's weight, with a null value counting 0.
     */
    public ArrayList removeMatching( final DelegatingAdapter delegatingAdapter ) {
        synchronized ( this ) {
            final ArrayList<Object> list = new ArrayList<Object>();
            final Iterator<Map.Entry<Object, Object>> iterator = ((LinkedHashMap<Object, Object>)this.store).entrySet().iterator();
            while ( iterator.hasNext() ) {
                final Map.Entry<Object, Object> entry = iterator.next();
                final CacheKey key = (CacheKey)entry.getKey();
                final Uri uri = (Uri)delegatingAdapter.target;
                Intrinsics.checkNotNullParameter(uri, "$uri");
                Intrinsics.checkNotNullParameter(key, "key");
                if ( !key.containsUri(uri) ) {
                    continue;
                }
                list.add(entry.getValue());
                final int size = this.size;
                final Object value = entry.getValue();
                int n;
                if ( value == null ) {
                    n = 0;
                }
                else {
                    n = ((IndexProvider)this.target).indexOf(value);
                }
                this.size = size - n;
                // Removing through the iterator keeps the loop valid. Removing through the map
                // here would make the next step throw ConcurrentModificationException.
                iterator.remove();
            }
            return list;
        }
    }

    /**
     * n is the number of redirects still allowed. A 2xx response returns the open connection.
     * Codes 300–303, 307 and 308 go on to read the Location header, and any other code disconnects
     * and throws IOException.
     */
    public HttpURLConnection openConnectionFollowingRedirects( final Uri uri, final int n ) throws IOException {
        final Uri defaultUri = Uri.EMPTY;
        Uri parse = null;
        URL url;
        if ( uri == null ) {
            url = null;
        }
        else {
            try {
                url = new URL(uri.toString());
            }
            catch ( MalformedURLException cause ) {
                throw new RuntimeException(cause);
            }
        }
        final HttpURLConnection instrument = (HttpURLConnection)(URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
        instrument.setConnectTimeout(this.size);
        final int responseCode = instrument.getResponseCode();
        if ( responseCode >= 200 && responseCode < 300 ) {
            return instrument;
        }
        if ( responseCode != 307 && responseCode != 308 ) {
            switch ( responseCode ) {
                case 300:
                case 301:
                case 302:
                case 303: {
                    break;
                }
                default: {
                    instrument.disconnect();
                    throw new IOException(String.format("Image URL %s returned HTTP code %d", uri.toString(), Integer.valueOf(responseCode)));
                }
            }
        }
        final String headerField = instrument.getHeaderField("Location");
        instrument.disconnect();
        if ( headerField != null ) {
            parse = Uri.parse(headerField);
        }
        final String scheme = uri.getScheme();
        // A redirect is followed only when allowance remains and the target scheme differs from
        // the current one; for example, http to https with n 2 recurses with n 1, after the old
        // connection was disconnected. Otherwise an IOException reports too many redirects when n
        // is 0, or a missing or same-scheme target.
        if ( n > 0 && parse != null && !Intrinsics.areEqual(parse.getScheme(), scheme) ) {
            return this.openConnectionFollowingRedirects(parse, n - 1);
        }
        String format;
        if ( n == 0 ) {
            final String uriText = uri.toString();
            Locale.getDefault();
            format = "URL " + uriText + " follows too many redirects";
        }
        else {
            format = String.format(Locale.getDefault(), "URL %s returned %d without a valid redirect", new Object[] { uri.toString(), responseCode });
        }
        throw new IOException(format);
    }

    /**
     * Kind 8 prints, for example, "HTTP/1.1 404 Not Found". Only HTTP_1_0 prints "HTTP/1.0", and
     * every other protocol prints "HTTP/1.1". Kinds other than 6 and 8 use the default Object
     * form.
     */
    @Override
    public String toString() {
        switch ( this.kind ) {
            case 6:
                return this.toPathString();
            case 8: {
                final StringBuilder builder = new StringBuilder();
                if ( (Protocol)this.target == Protocol.HTTP_1_0 ) {
                    builder.append("HTTP/1.0");
                }
                else {
                    builder.append("HTTP/1.1");
                }
                final String s = builder.append(' ').append(this.size).append(' ').append((String)this.store).toString();
                Intrinsics.checkNotNullExpressionValue(s, "StringBuilder().apply(builderAction).toString()");
                return s;
            }
            default:
                return super.toString();
        }
    }
}
