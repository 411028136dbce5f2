/*
 * Starts a local media load on the executor. Mode 0 loads a thumbnail bitmap with a cancellation
 * signal, and any other mode loads a video. Each branch tags the request's origin, attaches a
 * ResultCallback wrapping its task to the request, and only then submits the task, so the callback
 * is in place before the task can run.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Consumer;

import android.content.ContentResolver;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MediaFetcher implements FilterBase {
   public final int mode;
   public final Executor executor;
   public final ContentResolver resolver;

   public MediaFetcher(ExecutorService executor, ContentResolver resolver, int mode) {
      this.mode = mode;
      this.executor = executor;
      this.resolver = resolver;
   }

   // mode 0 loads a thumbnail bitmap, any other mode a video
   public final void load(Consumer consumer, LogSession session) {
      switch(this.mode) {
         case 0:
            // session must be a MediaRequest; any other LogSession throws ClassCastException.
            MediaRequest mediaRequest = (MediaRequest)session;
            EventLogger logger = mediaRequest.logger;
            mediaRequest.setOrigin("local", "thumbnail_bitmap");
            // A fresh signal is created per load and handed to the thumbnail task. The video
            // branch builds its task without one.
            CancellationSignal cancellationSignal = new CancellationSignal();
            ThumbnailTask thumbnailTask = new ThumbnailTask(this, consumer, logger, session, logger, session, mediaRequest.request, cancellationSignal);
            // The callback is attached before execute, so it is registered before the task can
            // start on another thread.
            mediaRequest.addCallback(new ResultCallback(2, thumbnailTask));
            this.executor.execute(thumbnailTask);
            break;
         default:
            MediaRequest videoRequest = (MediaRequest)session;
            EventLogger videoLogger = videoRequest.logger;
            videoRequest.setOrigin("local", "video");
            VideoTask videoTask = new VideoTask(this, consumer, videoLogger, session, videoLogger, session, videoRequest.request);
            videoRequest.addCallback(new ResultCallback(3, videoTask));
            this.executor.execute(videoTask);
      }

   }
}
