/*
 * Inflates the fragment_save_share_new layout and exposes its root plus fourteen child views as
 * final fields. inflate creates the tree and optionally adds it to the parent. It then looks up
 * twenty ids through the generic find helper and hands every result to the constructor. The
 * constructor keeps fourteen of them and drops the button container, the guideline, the toolbar,
 * the scroll view and the two action_clear and action_all buttons. No lookup is checked for null,
 * so a field is null whenever its id is absent from the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalrirel.facie.R;

public final class EditorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton primaryButton;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton shareButton;

  public final AppCompatImageButton saveButton;

  /**
   * Filled from the revertButton argument; through inflate that is the view with id revert_button.
   */
  public final Button cancelButton;

  public final AppCompatImageButton undoButton;

  public final RecyclerView itemsRecycler;

  public final AppCompatImageButton menuButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout loadingContainer;

  public final LinearProgressIndicator progressBar;

  public final MaterialButtonToggleGroup toggleGroup;

  public final View separatorView;

  /**
   * Filled from the actionProBtn argument; through inflate that is the view with id
   * action_pro_btn.
   */
  public final AppCompatImageButton closeButton;

  /**
   * Arguments follow the order of the find calls in inflate. Several slots share the
   * AppCompatImageButton or Button type, so a reordered call still compiles but binds the wrong
   * view to a field.
   */
  public EditorBinding(ConstraintLayout rootView, MaterialButton primaryButton,
      AppCompatImageButton backButton, ConstraintLayout buttonContainer,
      AppCompatImageButton shareButton, Guideline guideline,
      AppCompatImageButton saveButton, Button revertButton,
      AppCompatImageButton undoButton, RecyclerView itemsRecycler,
      AppCompatImageButton menuButton, MaterialToolbar topAppBar,
      ConstraintLayout contentLayout, NestedScrollView nestedScrollView,
      ConstraintLayout loadingContainer,
      LinearProgressIndicator progressBar, Button actionClear,
      MaterialButtonToggleGroup toggleGroup, View separatorView,
      Button actionAll, AppCompatImageButton actionProBtn) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.cancelButton = revertButton;
    this.undoButton = undoButton;
    this.itemsRecycler = itemsRecycler;
    this.menuButton = menuButton;
    this.contentLayout = contentLayout;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.toggleGroup = toggleGroup;
    this.separatorView = separatorView;
    this.closeButton = actionProBtn;
  }

  /** Inflates fragment_save_share_new, the layout of SaveShareFragmentNew. */
  public static EditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type without adding the view. The explicit addView below then attaches it only on
    // request, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
    // Each find result is cast to its constructor parameter type at this call, so a view of the
    // wrong class also throws here rather than later.
    return new EditorBinding((ConstraintLayout) root, find(root, R.id.primary_button),
        find(root, R.id.back_button), find(root, R.id.button_container), find(root, R.id.share_button),
        find(root, R.id.guideline), find(root, R.id.save_button), find(root, R.id.revert_button),
        find(root, R.id.undo_button), find(root, R.id.items_recycler), find(root, R.id.menu_button),
        find(root, R.id.top_app_bar), find(root, R.id.content_layout), find(root, R.id.nested_scroll_view),
        find(root, R.id.loading_container), find(root, R.id.progress_bar), find(root, R.id.action_clear),
        find(root, R.id.toggle_group), find(root, R.id.separator_view), find(root, R.id.action_all),
        find(root, R.id.action_pro_btn));
  }

  /**
   * Type inference picks T from the target parameter, so one helper serves every view class. The
   * null it returns for an absent id is passed through unchanged.
   */
  private static <T extends View> T find(View root, int id) {
    return ViewBindings.findChildViewById(root, id);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
