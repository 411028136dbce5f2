package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A Task failure listener (MultiModeHandler's onFailure, which ignores the failure). */
public interface Trigger extends OnFailureListener {
}
