/*
 * Routes one Transformer callback to one of three avatar-screen reactions, chosen by the type code
 * fixed at construction. Code 0 puts an avatar into the card, code 1 toggles which card images are
 * visible, and any other code hands a selection to the shared AvatarFieldRenderer. Each branch
 * casts its input, works on the fragment's binding or renderer, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import com.privilia.main_activity.tabs.settings.SettingsPersonalAvatarFragment;
import java.lang.ref.WeakReference;

public final class AvatarFragmentCallback implements Transformer {

public final int type;
public final SettingsPersonalAvatarFragment fragment;

public AvatarFragmentCallback(SettingsPersonalAvatarFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
}

@Override
public final Object transform(Object value) {
    // The cast depends only on type, so a value of the wrong class for this instance's code fails
    // with ClassCastException.
    switch(this.type) {
        case 0:
            return this.invoke(((Avatar)value));
        case 1:
            return this.invoke(((Boolean)value));
        default:
            return this.invoke(((AvatarSelection)value));
    }
}

public final Unit invoke(Boolean visible) {
    BaseFragment2 fragment = this.fragment;
    NullChecks.checkParameterNotNull(fragment, "this$0");
    NullChecks.checkNotNull(visible);
    // Visibility 0 is VISIBLE and 4 is INVISIBLE: false shows only the status image, while true
    // shows the avatar and badge and hides the status image.
    if(!(visible.booleanValue())) {
        ((AvatarCardBinding2)fragment.getBinding()).statusImage.setVisibility(0);
        ((AvatarCardBinding2)fragment.getBinding()).avatar.setVisibility(4);
        ((AvatarCardBinding2)fragment.getBinding()).badgeImage.setVisibility(4);
    } else {
        ((AvatarCardBinding2)fragment.getBinding()).statusImage.setVisibility(4);
        ((AvatarCardBinding2)fragment.getBinding()).avatar.setVisibility(0);
        ((AvatarCardBinding2)fragment.getBinding()).badgeImage.setVisibility(0);
    }
    return Unit.INSTANCE;
}

public final Unit invoke(Avatar avatar) {
    BaseFragment2 viewBind = this.fragment;
    NullChecks.checkParameterNotNull(viewBind, "this$0");
    AvatarCardBinding2 binding = (AvatarCardBinding2)viewBind.getBinding();
    NullChecks.checkNotNull(avatar);
    binding.avatar.setAvatar(avatar);
    return Unit.INSTANCE;
}

public final Unit invoke(AvatarSelection selection) {
    SettingsPersonalAvatarFragment fragment = this.fragment;
    NullChecks.checkParameterNotNull(fragment, "this$0");
    AvatarFieldRenderer renderer = AvatarFieldRenderer.AVATAR_INSTANCE;
    Avatar avatar = selection.avatar;
    // The renderer is one shared instance, so this weakly held target replaces whatever target an
    // earlier selection stored, and it is in place before updateAvatar runs.
    renderer.targetReference = new WeakReference<>(selection.target);
    renderer.updateAvatar(avatar, fragment);
    return Unit.INSTANCE;
}
}
