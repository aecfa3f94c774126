/*
 * Wraps a view that has already been inflated and looks up none of its children, so any root view
 * works, and getRoot returns it unchanged.
 */
package app.ads;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list item whose holder (viewholders.CardItemViewHolder) reads only its root.
 */
public final class CardItemBinding implements ViewBinding {
  private final View rootView;

  public CardItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
