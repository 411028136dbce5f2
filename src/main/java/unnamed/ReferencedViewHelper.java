/*
 * A ConstraintLayout helper that can push its own visibility and elevation onto the views it
 * references. readAttributes records whether the layout XML set those attributes. On attach to a
 * ConstraintLayout parent, the recorded flags decide whether each referenced view takes the
 * helper's visibility and gains its elevation as extra translation Z.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewHelper
  extends BaseConstraintHelper
{
  public boolean applyElevation;
  public boolean applyVisibility;
  
  public ReferencedViewHelper(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }
  
  @Override
  public final void applyTo(ConstraintLayout layout)
  {
    applyLayoutFeatures(layout);
  }
  
  public abstract void layoutReferenced(ConstraintWidgetGroup group, int widthMeasureSpec, int heightMeasureSpec);
  
  @Override
  public void readAttributes(AttributeSet attributeSet)
  {
    super.readAttributes(attributeSet);
    if (attributeSet != null)
    {
      TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, ConstraintStyleables.layoutAttrs);
      int indexCount = attributes.getIndexCount();
      for (int i = 0; i < indexCount; i++)
      {
        int index = attributes.getIndex(i);
        // Indices of the visibility and elevation flags in the styleable.
        if (index == 6) {
          applyVisibility = true;
        } else if (index == 22) {
          applyElevation = true;
        }
      }
      attributes.recycle();
    }
  }
  
  @Override
  public final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Nothing is pushed unless the XML set one of the flags, so a plain helper leaves its
    // referenced views alone.
    if (applyVisibility || applyElevation)
    {
      ViewParent parent = getParent();
      if ((parent instanceof ConstraintLayout))
      {
        ConstraintLayout layout = (ConstraintLayout)parent;
        int visibility = getVisibility();
        float elevation = getElevation();
        // count and ids come from the base helper; ids not found among the layout's children are
        // skipped.
        for (int i = 0; i < count; i++)
        {
          int id = ids[i];
          View view = (View)layout.i.get(id);
          if (view != null)
          {
            if (applyVisibility) {
              view.setVisibility(visibility);
            }
            // Elevation is added to the view's existing translation Z, so each attach adds it
            // again: 4 on a view at 2 gives 6.
            if ((applyElevation) && (elevation > 0.0F)) {
              view.setTranslationZ(view.getTranslationZ() + elevation);
            }
          }
        }
      }
    }
  }
  
  @Override
  public void setElevation(float elevation)
  {
    super.setElevation(elevation);
    refreshLayoutFeatures();
  }
  
  @Override
  public void setVisibility(int visibility)
  {
    super.setVisibility(visibility);
    refreshLayoutFeatures();
  }
}
