/*
 * Radio button that adds tint support on top of the platform widget. Three helpers handle the
 * background, the button drawable and the compound drawables, and an emoji helper, made on first
 * use, filters input and follows the all-caps setting. Each setter passes its change to the
 * matching helper, which reapplies the tint, and drawableStateChanged reapplies the background and
 * compound tints whenever the view state changes. The constructor loads the same style attribute
 * into every helper, so XML attributes reach all of them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.targatelematics.targadrive.R;

public class TintableRadioButton extends RadioButton implements TintableView {
  public final BackgroundTintHelper backgroundTintHelper;
  public final FlashState buttonTintHelper;
  public final CompoundTintHelper compoundTintHelper;
  public EmojiTextViewHelper emojiHelper;

  public TintableRadioButton(Context context, AttributeSet attrs) {
    // Java allows no statement before super(...), so the theme check runs inside the argument
    // expression, before the superclass sees the context.
    super(checkedContext(context), attrs, R.attr.radioButtonStyle);
    AppCompatViewHelper.applyTo(getContext(), this);
    // The button helper loads attributes first, then the background and compound helpers, each
    // from the same attrs and default style.
    buttonTintHelper = new FlashState(this, 1);
    buttonTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    backgroundTintHelper = new BackgroundTintHelper(this);
    backgroundTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    compoundTintHelper = new CompoundTintHelper(this);
    compoundTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    // The emoji helper is not assigned in the constructor; the getter creates it.
    getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
  }

  // Runs the theme check before the superclass constructor receives the context.
  private static Context checkedContext(Context context) {
    ThemeChecker.checkTheme(context);
    return context;
  }

  /**
   * Creates the helper on first call and reuses it afterwards, so any method, including the
   * constructor, can rely on a non-null result.
   */
  private EmojiTextViewHelper getEmojiTextViewHelper() {
    if (emojiHelper == null) {
      emojiHelper = new EmojiTextViewHelper(this);
    }
    return emojiHelper;
  }

  public final void drawableStateChanged() {
    super.drawableStateChanged();
    // If the superclass constructor calls these overrides, the final helper fields are still null,
    // so the checks must stay.
    if (backgroundTintHelper != null) {
      backgroundTintHelper.applyTint();
    }
    if (compoundTintHelper != null) {
      compoundTintHelper.applyTint();
    }
  }

  public ColorStateList getSupportBackgroundTintList() {
    if (backgroundTintHelper != null) {
      return backgroundTintHelper.getTintList();
    }
    return null;
  }

  public PorterDuff.Mode getSupportBackgroundTintMode() {
    if (backgroundTintHelper != null) {
      return backgroundTintHelper.getTintMode();
    }
    return null;
  }

  public ColorStateList getSupportButtonTintList() {
    if (buttonTintHelper != null) {
      return (ColorStateList) buttonTintHelper.buttonTintList;
    }
    return null;
  }

  public PorterDuff.Mode getSupportButtonTintMode() {
    if (buttonTintHelper != null) {
      return (PorterDuff.Mode) buttonTintHelper.buttonTintMode;
    }
    return null;
  }

  public ColorStateList getSupportCompoundDrawablesTintList() {
    // Assumes compoundTintHelper is set, so use it only after construction.
    return compoundTintHelper.getTintList();
  }

  public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
    return compoundTintHelper.getTintMode();
  }

  public void setAllCaps(boolean allCaps) {
    super.setAllCaps(allCaps);
    // The emoji helper also gets the caps state, so its handling follows the text transform.
    getEmojiTextViewHelper().setAllCapsEnabled(allCaps);
  }

  public void setBackgroundDrawable(Drawable background) {
    super.setBackgroundDrawable(background);
    if (backgroundTintHelper != null) {
      backgroundTintHelper.onBackgroundDrawableSet();
    }
  }

  public void setBackgroundResource(int resId) {
    super.setBackgroundResource(resId);
    if (backgroundTintHelper != null) {
      backgroundTintHelper.onBackgroundResourceSet(resId);
    }
  }

  public void setButtonDrawable(int resId) {
    // Resolves the resource, then goes through the Drawable overload so the button tint logic
    // runs.
    setButtonDrawable(FileUtil.loadDrawable(getContext(), resId));
  }

  public void setButtonDrawable(Drawable buttonDrawable) {
    FlashState flashState;
    super.setButtonDrawable(buttonDrawable);
    if (buttonTintHelper != null) {
      flashState = buttonTintHelper;
      // Calls alternate on skipNextDraw: when it is clear, the flag is set and the tint applied;
      // when it is set, it is only cleared, with no tint applied.
      if (flashState.skipNextDraw) {
        flashState.skipNextDraw = false;
      } else {
        flashState.skipNextDraw = true;
        flashState.applyTint();
      }
    }
  }

  public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    super.setCompoundDrawables(left, top, right, bottom);
    if (compoundTintHelper != null) {
      compoundTintHelper.applyTint();
    }
  }

  public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
    super.setCompoundDrawablesRelative(start, top, end, bottom);
    if (compoundTintHelper != null) {
      compoundTintHelper.applyTint();
    }
  }

  public void setEmojiCompatEnabled(boolean enabled) {
    getEmojiTextViewHelper().setEnabled(enabled);
  }

  public void setFilters(InputFilter[] filters) {
    // The superclass stores the array returned by the emoji helper, not the caller's array.
    super.setFilters(getEmojiTextViewHelper().filterInputs(filters));
  }

  public void setSupportBackgroundTintList(ColorStateList tint) {
    if (backgroundTintHelper != null) {
      backgroundTintHelper.setTintList(tint);
    }
  }

  public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (backgroundTintHelper != null) {
      backgroundTintHelper.setTintMode(tintMode);
    }
  }

  public void setSupportButtonTintList(ColorStateList tint) {
    FlashState flashState = buttonTintHelper;
    if (flashState != null) {
      flashState.buttonTintList = tint;
      // The has-flag records that an explicit tint was given; the tint is applied at once.
      flashState.hasButtonTintList = true;
      flashState.applyTint();
    }
  }

  public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
    FlashState flashState = buttonTintHelper;
    if (flashState != null) {
      flashState.buttonTintMode = tintMode;
      // Same pattern as the tint list: store the value, mark it as given, reapply.
      flashState.hasButtonTintMode = true;
      flashState.applyTint();
    }
  }

  public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
    CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
    // The compound helper is not null-checked here; the tint is stored and then applied right
    // away.
    compoundTintHelper.setTintList(tint);
    compoundTintHelper.applyTint();
  }

  public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
    CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
    compoundTintHelper.setTintMode(tintMode);
    compoundTintHelper.applyTint();
  }
}
