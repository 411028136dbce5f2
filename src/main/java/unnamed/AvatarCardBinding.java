/*
 * Data binding holder for a card layout. It keeps header, sub-header, detail and footer text
 * views, an AvatarView and two image buttons, plus a MainViewModel slot for the layout to bind
 * against.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privilia.views.AvatarView;

public abstract class AvatarCardBinding extends ViewDataBinding {
  public final AvatarView avatarView;
  public final ImageButton closeButton;
  public final TextView detailView;
  public final TextView footerView;
  public final ImageButton helpButton;
  public final TextView headerView;
  public final TextView subHeaderView;
  /**
   * Starts null, and nothing in this class assigns it.
   */
  public MainViewModel viewModel;

  /**
   * The parameter order (header, avatar, close, subHeader, detail, help, footer) differs from the
   * field order, so callers must pass the views in exactly this sequence.
   */
  public AvatarCardBinding(Object binding, View root, TextView headerView,
                              AvatarView avatarView,
                              ImageButton closeButton,
                              TextView subHeaderView,
                              TextView detailView,
                              ImageButton helpButton,
                              TextView footerView) {
    super(binding, root, 5);
    this.headerView = headerView;
    this.avatarView = avatarView;
    this.closeButton = closeButton;
    this.subHeaderView = subHeaderView;
    this.detailView = detailView;
    this.helpButton = helpButton;
    this.footerView = footerView;
  }
}
