/*
 * Maps the checked category button in a toggle group to a category string and filters the main
 * fragment's effect list by it. Each check builds a fresh EffectAdapter.EffectFilter over the
 * fragment's current adapter. The listener therefore keeps no state besides the fragment, and
 * reads the adapter at the moment of the click.
 */
package app.listeners;

import app.adapters.EffectAdapter;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalrirel.facie.MainActivityFragments.MainFragment;
import com.zalrirel.facie.R;

public final class FilterButtonListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Read on each click rather than captured, so an adapter set after this listener is attached
     * is still used.
     */
    public final MainFragment fragment;
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup mbtg,
                                int checkedId, boolean isChecked) {
        // Only the checked button filters: a switch also reports the button it unchecks, and that
        // filter would race the new one. Ids without a case do nothing.
        if (!isChecked) {
            return;
        }
        switch (checkedId) {
            case R.id.trending: {
                EffectAdapter adapter = fragment.adapter;
                // Before the fragment has an adapter, a click changes nothing, and the category is
                // not remembered for later.
                if (adapter != null) {
                    new EffectAdapter.EffectFilter(adapter).filter("trending");
                }
            }
            break;

            case R.id.animal: {
                EffectAdapter adapter = fragment.adapter;
                if(adapter != null){
                    new EffectAdapter.EffectFilter(adapter).filter("animal");
                }
            }
            break;

            case R.id.art:{
                EffectAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    new EffectAdapter.EffectFilter(adapter).filter("art");
                }
            }
            break;

            case R.id.cartoon:{
                EffectAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    new EffectAdapter.EffectFilter(adapter).filter("cartoon");
                }
            }
            break;

            case R.id.human:{
                EffectAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    new EffectAdapter.EffectFilter(adapter).filter("human");
                }
            }
            break;

            // Passes the string "all"; what that selects is decided inside EffectFilter, not here.
            case R.id.all_filters:{
                EffectAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    new EffectAdapter.EffectFilter(adapter).filter("all");
                }
            }
            break;
        }
    }

    public FilterButtonListener(MainFragment fragment){
        this.fragment = fragment;
    }
}
