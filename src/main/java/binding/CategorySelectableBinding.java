/*
 * Inflates category_selectable and keeps its root and four child views in fields for the list
 * adapter to fill. Children are looked up without a null check, so a view the layout lacks leaves
 * its field null instead of failing at inflate time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.facie.R;

/** View binding of category_selectable, one share layout in the list (ShareEffectAdapter). */
public final class CategorySelectableBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView mainCategoryImage;
  public final MaterialCardView mainCategoryWrapper;
  public final TextView proImage;
  public final TextView textView;

  private CategorySelectableBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.mainCategoryImage = ViewBindings.findChildViewById(rootView, R.id.main_category_image);
    this.mainCategoryWrapper = ViewBindings.findChildViewById(rootView, R.id.main_category_wrapper);
    this.proImage = ViewBindings.findChildViewById(rootView, R.id.pro_image);
    this.textView = ViewBindings.findChildViewById(rootView, R.id.textView);
  }

  public static CategorySelectableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the attach, if requested, follows separately, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.category_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CategorySelectableBinding((LinearLayout) root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
